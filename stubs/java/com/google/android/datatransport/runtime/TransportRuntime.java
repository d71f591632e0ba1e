// Stand-in for datatransport's TransportRuntime, its dagger component and JobInfoScheduler (closed library wiring): builds the app's event store, uploader and scheduler pieces for one Context.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.EventDispatcher;
import app.documents.AttestationVerifier;
import app.integrity.IntegrityLocationHandler;
import app.integrity.TransportLog;
import app.persistence.EventStore;
import app.scheduling.ResendTask;
import app.sharing.GaltalorSharePlugin;
import app.transport.TransportBackend;
import common.CachedProvider;
import inject.InstanceFactory;
import backends.BackendRegistry;
import scheduling.Uploader;
import scheduling.WorkScheduler;
import timing.UptimeClock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.inject.Provider;

public final class TransportRuntime {
    private static volatile TransportRuntime instance;

    public final Context context;
    public final EventStore store;
    public final Executor executor;
    // Uploader factory and scheduler (EventDispatcher) factory of the graph.
    public final IntegrityLocationHandler uploaderFactory;
    public final GaltalorSharePlugin schedulerFactory;
    public final UploadScheduler workScheduler;
    public final ResendTask workInitializer;

    private TransportRuntime(Context context) {
        this.context = context;
        WallTimeClock clock = new WallTimeClock();
        UptimeClock uptimeClock = new UptimeClock();
        store = new EventStore(context, EventStore.DB_NAME, clock, uptimeClock, EventStore.Config.DEFAULT);
        executor = Executors.newSingleThreadExecutor();
        TransportBackend cct = new TransportBackend(context, clock, uptimeClock);
        BackendRegistry backends = name -> TransportBackend.NAME.equals(name) ? cct : null;
        uploaderFactory = new IntegrityLocationHandler();
        CachedProvider scheduler = new CachedProvider(() -> new UploadScheduler(store, clock, new AttestationVerifier(), uploaderFactory));
        uploaderFactory.core = new InstanceFactory(context);
        uploaderFactory.manager = new InstanceFactory(backends);
        uploaderFactory.store = new InstanceFactory(store);
        uploaderFactory.registry = scheduler;
        uploaderFactory.source = new InstanceFactory(executor);
        uploaderFactory.host = new InstanceFactory(store);
        uploaderFactory.metrics = new InstanceFactory(store);
        schedulerFactory = new GaltalorSharePlugin(new InstanceFactory(executor), new InstanceFactory(backends), scheduler,
                new InstanceFactory(store), new InstanceFactory(store));
        workScheduler = (UploadScheduler) scheduler.get();
        workInitializer = new ResendTask(executor, store, workScheduler, store);
    }

    /** Builds the runtime once and plans the upload of every context that still has events. */
    public static TransportRuntime initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new TransportRuntime(app != null ? app : context);
                    instance.workInitializer.ensureContextsScheduled();
                }
            }
        }
        return instance;
    }

    public static TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /** Stores the event and plans its upload; the callback gets null or the failure. */
    public void send(TransportContext transportContext, EventInternal event, Consumer<Exception> callback) {
        ((EventDispatcher) schedulerFactory.get()).schedule(transportContext, event, callback);
    }

    /** Plans uploads on the main looper, after the priority's backoff or the backend's requested wait. */
    public static final class UploadScheduler implements WorkScheduler {
        private final EventStore store;
        private final WallTimeClock clock;
        private final Provider config;
        private final Provider uploaders;
        /**
         * Uploads are posted to this main-looper Handler, not to Android's JobScheduler as in the
         * library's JobInfoScheduler, so a plan lasts only while the process runs.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<TransportContext, Runnable> planned = new HashMap<>();

        public UploadScheduler(EventStore store, WallTimeClock clock, Provider config, Provider uploaders) {
            this.store = store;
            this.clock = clock;
            this.config = config;
            this.uploaders = uploaders;
        }

        @Override
        public void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
            Runnable upload;
            synchronized (planned) {
                Runnable previous = planned.get(transportContext);
                if (previous != null) {
                    if (!force) {
                        TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...",
                                transportContext);
                        return;
                    }
                    handler.removeCallbacks(previous);
                }
                upload = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (planned) {
                            planned.remove(transportContext, this);
                        }
                        ((Uploader) uploaders.get()).upload(transportContext, attemptNumber, () -> { });
                    }
                };
                planned.put(transportContext, upload);
            }
            handler.postDelayed(upload, delayMillis(transportContext, attemptNumber));
        }

        public long delayMillis(TransportContext transportContext, int attemptNumber) {
            // Only delta and maxAllowedDelay are read here. The priority's flags never reach any
            // job, whereas the library turns them into network, idle and charging conditions.
            SchedulerConfig.ConfigValue value = ((SchedulerConfig) config.get()).values.get(transportContext.priority);
            long backoff = value.delta * (long) Math.pow(3, Math.max(0, attemptNumber - 1));
            long untilAllowed = store.getNextCallTime(transportContext) - clock.getTime();
            return Math.min(Math.max(backoff, untilAllowed), value.maxAllowedDelay);
        }
    }
}
