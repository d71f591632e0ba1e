/*
 * Writes image bytes to canonicalPath and then records metadata through the SdkTask, returning
 * true on success and false when an IOException occurs. Before writing, it compares the byte count
 * with the free space on the data partition and throws InsufficientStorageException if the bytes
 * do not fit. invoke builds a fresh instance through create and runs it at once; the block never
 * suspends, so the boolean is its direct result.
 */
package app.documents;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

import storage.InsufficientStorageException;
import app.util.SdkEnvironment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

// Writes the image bytes to disk after checking free space; resolves to whether saving succeeded.
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] imageBytes;
    public final SdkTask sdkTask;
    public final String canonicalPath;
    public final Challenge destination;
    public final String fileName;

    public SaveImageCoroutine(byte[] imageBytes, SdkTask sdkTask, String canonicalPath, Challenge destination, String fileName, Continuation continuation) {
        super(2, continuation);
        this.imageBytes = imageBytes;
        this.sdkTask = sdkTask;
        this.canonicalPath = canonicalPath;
        this.destination = destination;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Challenge destination = this.destination;
        String fileName = this.fileName;
        return new SaveImageCoroutine(this.imageBytes, this.sdkTask, this.canonicalPath, destination, fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            boolean saved;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            byte[] bytes = this.imageBytes;
            long length = bytes.length;
            SdkTask sdkTask = this.sdkTask;
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // restat reloads the figures for the same path, so the free-space check uses current
            // numbers.
            statFs.restat(Environment.getDataDirectory().getPath());
            long blockSizeLong = statFs.getBlockSizeLong();
            // Free bytes are available blocks times block size. For example, 1,000 blocks of 4,096
            // bytes give 4,096,000, so a 5,000,000-byte image throws. The test is strict, so an
            // image exactly that size passes.
            if (length > statFs.getAvailableBlocksLong() * blockSizeLong) {
                throw new InsufficientStorageException();
            }
            // Only an IOException from writing or from the metadata step is caught here. Metadata
            // is written only after the bytes are on disk.
            try {
                File file = new File(this.canonicalPath);
                FilesKt.writeBytes(file, bytes);
                SdkTask.writeMetadata(sdkTask, file, this.destination, this.fileName);
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
                SdkEnvironment.log("TAG", "Não foi possível salvar a imagem");
                String message = e.getMessage();
                if (message != null) {
                    SdkEnvironment.log("TAG", message);
                }
                saved = false;
            }
            return saved;
        } catch (Throwable thrown) {
            // Any other throwable, including the storage exception above, is rethrown unchanged,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T means the compiler does not require a checked-exception
        // declaration. The method never returns; its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
