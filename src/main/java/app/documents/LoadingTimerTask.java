/*
 * TimerTask that, each time its Timer fires it, passes LivenessFrameState.LOADING to the owner's
 * stateLiveData through g.
 */
package app.documents;

import java.util.TimerTask;

import documents.LivenessFrameState;

public final class LoadingTimerTask extends TimerTask {
    public final LivenessUploadViewModel owner;

    public LoadingTimerTask(LivenessUploadViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.stateLiveData.g(LivenessFrameState.LOADING);
    }
}
