package app.documents;

import java.io.File;
import java.util.UUID;

import android.app.Activity;

import app.callbacks.Action;
import app.storage.SharedInstance;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads the stored installation id, creates and saves one if none was read,
 * and hands the result to the callback.
 */
public final class InstallationIdLoader extends SuspendLambda implements B5.p_2 {
    public final SdkTask storage;
    public final Activity context;
    public final Action callback;

    public InstallationIdLoader(SdkTask storage, Activity context,
                                Action callback, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InstallationIdLoader(storage, context, callback, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((InstallationIdLoader) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(p5.k.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String installationId = "";
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        I2.P2_2.b(result);
        try {
            SharedInstance instance = (SharedInstance) storage.primary;
            String storedId = "";
            try {
                // A read failure leaves the id empty, so a new one is generated below.
                storedId = I2.C3_2.b((File) instance.file);
            } catch (Exception e) {
                // fallback to empty on error
            }
            // A new id is generated and stored when none was read.
            if (storedId.length() == 0) {
                storedId = UUID.randomUUID().toString();
                instance.save(storedId);
            }
            // Set only after save returns, so if saving throws, the callback gets "" instead of an
            // id that was never saved.
            installationId = storedId;
        } catch (Exception e) {
            // keeps the empty id
        }
        // The callback is reached once on every path, including the failure paths.
        callback.invoke(installationId);
        return p5.k.a;
    }
}
