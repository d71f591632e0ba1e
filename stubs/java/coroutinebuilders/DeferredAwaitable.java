// Stand-in for kotlinx.coroutines.Job (as returned by launch) under a renamed name.
package coroutinebuilders;

import kotlinx.coroutines.Job;

public interface DeferredAwaitable extends Job {
}
