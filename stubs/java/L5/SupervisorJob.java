// Stand-in for kotlinx.coroutines.SupervisorJobImpl (private): the job SupervisorJob() makes, also the renamed L5.o0_2.
package L5;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class SupervisorJob extends JobImpl implements o0_2 {
    public SupervisorJob(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
