package app.documents;

import java.util.TimerTask;

public final class LoadingTimerTask extends TimerTask {
    public final TimerOwner owner;

    public LoadingTimerTask(TimerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Runs on the Timer's own thread, not on the thread that scheduled it.
        owner.state.g(LoadingState.LOADING);
    }
}
