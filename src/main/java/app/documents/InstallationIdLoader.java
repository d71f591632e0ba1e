/*
 * Coroutine body that resolves a persistent installation id and hands it to a callback. It reads
 * the primary SharedInstance's file as UTF-8 text and, when the text is empty, creates and saves a
 * random UUID. It then calls the callback, passing an empty string if the lookup or the save
 * threw. create() copies the captured storage, activity and callback into a fresh instance, and
 * invoke() runs that instance at once with Unit.
 */
package app.documents;

import java.io.File;
import java.util.UUID;

import android.app.Activity;

import app.storage.SharedInstance;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class InstallationIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkTask storage;
    public final Activity context;
    public final Function1 callback;

    public InstallationIdLoader(SdkTask storage, Activity context,
                                Function1 callback, Continuation continuation) {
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
        return ((InstallationIdLoader) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String installationId = "";
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the resumed result is a failure, before any file access, and in that
        // case the callback is not called.
        ResultKt.throwOnFailure(result);
        try {
            SharedInstance instance = (SharedInstance) storage.primary;
            String storedId = "";
            try {
                storedId = FilesKt.readText((File) instance.file, Charsets.UTF_8);
            } catch (Exception e) {
                // fallback to empty on error
            }
            // A new id is generated and stored when none was read.
            if (storedId.length() == 0) {
                storedId = UUID.randomUUID().toString();
                // If save throws, the outer catch skips the assignment below, so the callback gets
                // an empty string even though a UUID was generated.
                instance.save(storedId);
            }
            installationId = storedId;
        } catch (Exception e) {
            // keeps the empty id
        }
        callback.invoke(installationId);
        return Unit.INSTANCE;
    }
}
