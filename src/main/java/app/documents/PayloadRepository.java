/*
 * Builds upload payloads from files in the document storage directory. For each requested document
 * type, collectPayloads lists the directory held in documentStorage.primary and keeps the file
 * names that pass StringsKt.contains against the type's fileKey. It turns each kept file into an
 * GaltalorPayload through the payload companion and wraps it in a PayloadHolder. The results go into
 * one list in the order the types were given.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.model.DocumentType;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PayloadRepository implements PayloadSource {
    public final SdkTask documentStorage;
    public final SdkTask payloadStorage;
    public final UploadRequests documentMetadataSource;
    public final ApiSource remoteDataSource;
    public final PayloadFilter payloadsLocalDataSource;

    /**
     * Only payloadsLocalDataSource goes through the argument check; the other four collaborators
     * are stored as given.
     */
    public PayloadRepository(SdkTask documentStorage, SdkTask payloadStorage, UploadRequests documentMetadataSource, ApiSource remoteDataSource, PayloadFilter payloadsLocalDataSource) {
        C5.i_2.f(payloadsLocalDataSource, "payloadsLocalDataSource");
        this.documentStorage = documentStorage;
        this.payloadStorage = payloadStorage;
        this.documentMetadataSource = documentMetadataSource;
        this.remoteDataSource = remoteDataSource;
        this.payloadsLocalDataSource = payloadsLocalDataSource;
    }

    // Builds a payload for every stored file that belongs to one of the given document types.
    public final ArrayList collectPayloads(List documentTypes) {
        ArrayList arrayList = new ArrayList<>();
        // Types are handled one after another, so each type's payloads come after those of the
        // types before it. A file that matches two types yields a payload for each.
        for (DocumentType documentType : (List<DocumentType>) documentTypes) {
            SdkTask documentStorage = this.documentStorage;
            C5.i_2.f(documentType, "docType");
            LinkedList linkedList = new LinkedList<>();
            File[] fileArrListFiles = ((File) documentStorage.primary).listFiles();
            // listFiles returns null if the path is not a readable directory; that case and an
            // empty directory both add nothing for this type.
            if (fileArrListFiles != null && fileArrListFiles.length != 0) {
                for (File file : fileArrListFiles) {
                    String name = file.getName();
                    C5.i_2.e(name, "getName(...)");
                    if (StringsKt.contains(name, documentType.fileKey, false)) {
                        linkedList.add(file);
                    }
                }
            }
            int capacity = CollectionsKt.collectionSizeOrDefault(linkedList, 10);
            ArrayList arrayList2 = new ArrayList<>(capacity);
            for (File file : (LinkedList<File>) linkedList) {
                GaltalorPayload.Companion companion = GaltalorPayload.Companion;
                C5.i_2.c(file);
                // The payload is built from both the file and the current document type, so the
                // same file gives a different payload under another type.
                GaltalorPayload payload = companion.getPayload(file, documentType);
                arrayList2.add(new PayloadHolder(payload));
            }
            CollectionsKt.toCollection(CollectionsKt.toList(arrayList2), arrayList);
        }
        return arrayList;
    }
}
