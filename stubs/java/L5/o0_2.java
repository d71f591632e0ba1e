// Stand-in for kotlinx.coroutines.CompletableJob under its renamed name.
package L5;

import kotlinx.coroutines.CompletableJob;

public interface o0_2 extends CompletableJob, i0_2 {
}
