package app.documents;

import android.content.Context;

import java.util.List;

import app.crypto.AttemptCounter;
import app.integrity.AuthKeyStore;
import app.integrity.HttpClients;
import co.galtalor.sdk.core.send_files.data.api.FilesEndpoints;
import co.galtalor.sdk.documents.digital.data.api.DigitalDocumentsEndpoints;
import co.galtalor.sdk.documents.typification.data.api.TypifyEndpoints;
import kotlinx.coroutines.CoroutineDispatcher;
import retrofit2.Retrofit;

/**
 * What one SDK screen works with: the picture files (in the app's files directory, written on the
 * given dispatcher), the process-wide payload list, challenge and device integrity, the cached
 * integrity nonce, and the backend endpoints called with the auth key. Callers reach one store under
 * several names: documentStorage/sdkTask/task/fileStorage, payloadStorage/localDataSource/converter,
 * challenges/apiSource/metadataProvider.
 */
public final class GaltalorSession implements Session, SdkSession {
    public final SdkTask documentStorage;
    public final SdkTask sdkTask;
    public final SdkTask task;
    public final SdkTask fileStorage;
    public final PayloadLocalDataSource localDataSource;
    public final PayloadLocalDataSource payloadStorage;
    public final PayloadLocalDataSource converter;
    public final PayloadLocalDataSource payloadMapper;
    public final PayloadLocalDataSource fileStore;
    public final ResultStore challenges;
    public final ResultStore apiSource;
    public final ResultStore metadataProvider;
    public final SdkTask metadataSource;
    public final IntegrityStore integrity;
    public final UploadRequests uploadRequests;
    private final PayloadRepository payloads;

    public GaltalorSession(Context context, String authKey, CoroutineDispatcher dispatcher) {
        documentStorage = new SdkTask(context.getFilesDir(), dispatcher);
        sdkTask = task = fileStorage = documentStorage;
        localDataSource = payloadStorage = converter = payloadMapper = fileStore = PayloadLocalDataSource.getInstance();
        challenges = apiSource = metadataProvider = ResultStore.getInstance();
        metadataSource = AuthKeyStore.nonceCache;
        integrity = new IntegrityStore(IntegrityStore.device);
        Retrofit backend = HttpClients.backend();
        uploadRequests = new UploadManager(new AttemptCounter(), null, backend.create(FilesEndpoints.class), challenges,
                backend.create(DigitalDocumentsEndpoints.class), backend.create(TypifyEndpoints.class), authKey);
        payloads = new PayloadRepository(documentStorage, documentStorage, uploadRequests, null, payloadStorage);
    }

    /** The stored pictures of these types, as payloads. */
    public List<PayloadHolder> collect(List<app.model.DocumentType> types) {
        return payloads.collectPayloads(types);
    }

    public List<PayloadHolder> collectPayloads(List types) {
        return payloads.collectPayloads(types);
    }
}
