// Stand-in for kotlinx.coroutines.Job under its renamed name; b is cancel.
package L5;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface i0_2 extends Job {
    default void b(CancellationException cause) {
        cancel(cause);
    }
}
