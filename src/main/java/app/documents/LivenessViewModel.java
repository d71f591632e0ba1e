/*
 * Holds the state of a liveness capture: a status holder starting at PREPARING with an empty
 * message, a frame counter starting at 0, and the latest accelerometer reading. It also keeps a
 * job and a LivenessController. The instance is its own SensorEventListener, so onSensorChanged
 * keeps sensorValues current. stopCapture unregisters it and tears down both jobs.
 */
package app.documents;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LivenessViewModel extends androidx.lifecycle.ViewModel implements SensorEventListener {

    public final SensorManager sensorManager;

    public final SaveLivenessFileUseCase saveLivenessFileUseCase;

    public final GetFilesUseCase getFilesUseCase;

    public final DataSourceProvider filesRepository;

    public final CoroutineDispatcher dispatcher;

    public final androidx.lifecycle.F_2 livenessState = new androidx.lifecycle.F_2(new LivenessState(ProcessState.PREPARING, ""));

    public final androidx.lifecycle.F_2 frameCount = new androidx.lifecycle.F_2(0);

    public final Sensor accelerometer;
    public long lastEventTime;
    public boolean sensorReady;
    public Float[] sensorValues;

    public Job job;

    public LivenessController analyzer;
    public byte[] imageBytes;
    public static int timeoutMillis = 30000;
    /** Monotonic milliseconds when the capture (re)started; the fallback timeout counts from it. */
    public long startTimeMillis;

    // The names LivenessController and the result callback use for the same members.
    public final androidx.lifecycle.F_2<Object> getStateEvent() {
        return livenessState;
    }

    public final androidx.lifecycle.F_2<Object> getImageCount() {
        return frameCount;
    }

    public final LivenessController getController() {
        return analyzer;
    }

    public final long getStartTimeMs() {
        return startTimeMillis;
    }

    public final void setStartTimeMs(long startTimeMs) {
        startTimeMillis = startTimeMs;
    }

    public LivenessViewModel(SensorManager sensorManager, SaveLivenessFileUseCase saveLivenessFileUseCase, GetFilesUseCase getFilesUseCase, DataSourceProvider filesRepository, CoroutineDispatcher dispatcher) {
        C5.i_2.f(sensorManager, "sensorManager");
        C5.i_2.f(saveLivenessFileUseCase, "saveLivenessFileUseCase");
        C5.i_2.f(getFilesUseCase, "getFilesUseCase");
        C5.i_2.f(filesRepository, "filesRepository");
        C5.i_2.f(dispatcher, "dispatcher");
        this.sensorManager = sensorManager;
        this.saveLivenessFileUseCase = saveLivenessFileUseCase;
        this.getFilesUseCase = getFilesUseCase;
        this.filesRepository = filesRepository;
        this.dispatcher = dispatcher;
        // Type 1 is Sensor.TYPE_ACCELEROMETER; getDefaultSensor returns null on a device without
        // one.
        this.accelerometer = sensorManager.getDefaultSensor(1);
        this.lastEventTime = -1L;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        C5.i_2.f(event, "event");
        // Events from other sensor types are ignored, leaving sensorValues as it was.
        if (event.sensor.getType() == 1) {
            float[] values = event.values;
            // A fresh boxed array of the three values replaces the previous one on every event, so
            // code holding the old array never sees it change.
            this.sensorValues = new Float[]{Float.valueOf(values[0]), Float.valueOf(values[1]), Float.valueOf(values[2])};
        }
    }

    public final void stopCapture() {
        // Passing only the listener unregisters it from every sensor it was registered with.
        this.sensorManager.unregisterListener(this);
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // Because the field is cleared after cancel(null), a second stopCapture call skips this job.
        this.job = null;
        LivenessController livenessController = this.analyzer;
        if (livenessController != null) {
            Job controllerJob = livenessController.job;
            if (controllerJob != null) {
                controllerJob.cancel(null);
            }
            livenessController.job = null;
            // The analyzer object itself is kept. Only its job is dropped and its started and
            // pending flags are cleared before reset() runs.
            livenessController.started = false;
            livenessController.pending = false;
            livenessController.reset();
        }
    }

    /**
     * Bit 16 of defaultsMask replaces the dispatcher with Dispatchers.IO. With a mask of 0 the given
     * dispatcher is kept, and marker is never read.
     */
    public LivenessViewModel(SensorManager sensorManager, SaveLivenessFileUseCase saveLivenessFileUseCase, GetFilesUseCase getFilesUseCase, DataSourceProvider dataSourceProvider, CoroutineDispatcher dispatcher, int defaultsMask, DefaultConstructorMarker marker) {
        this(sensorManager, saveLivenessFileUseCase, getFilesUseCase, dataSourceProvider, (defaultsMask & 16) != 0 ? Dispatchers.getIO() : dispatcher);
    }
}
