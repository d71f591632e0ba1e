/*
 * Clears stored data for chosen document types in a session. clearDocTypes removes their
 * documents, drops payloads whose sub-category belongs to those types, and resets cached metadata
 * and ids. updateDocTypes removes only the documents and leaves payloads and cached ids alone.
 */
package app.documents;

import app.integrity.SessionIds;
import app.model.DocumentType;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DocTypeManager {
    public final GaltalorSession store;

    public DocTypeManager(GaltalorSession store) {
        this.store = store;
    }

    public final void clearDocTypes(List docTypesToClear) {
        Intrinsics.checkNotNullParameter(docTypesToClear, "docTypesToClear");
        GaltalorSession session = this.store;
        session.documentStorage.clear(docTypesToClear);
        PayloadFilter payloadFilter = session.payloadStorage;
        // getClass() acts as a null check: a null payloadStorage throws NullPointerException here,
        // before any payload is touched.
        payloadFilter.getClass();
        ArrayList subCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(docTypesToClear, 10));
        for (DocumentType documentType : (List<DocumentType>) docTypesToClear) {
            subCategories.add(GaltalorPayload.Companion.getSubCategory(documentType));
        }

        // With an empty input list nothing is removed, but the resets below still run.
        CollectionsKt.removeAll(payloadFilter.payloads, new SubCategoryFilter(subCategories));
        SdkTask task = session.metadataSource;
        task.secondary = null;
        task.primary = null;
        session.apiSource.value = null;
        SessionIds.uuid = null;
        SessionIds.timestamp = null;
    }

    /** The names the flow manager (behaviors.update) and the onboarding screen (execute) use. */
    public final void update(List docTypes) {
        updateDocTypes(docTypes);
    }

    public final void execute(List docTypes) {
        clearDocTypes(docTypes);
    }

    /** After an upload (UploadCallbackImpl): sent types are cleared, failed ones lose their files to be captured again. */
    public final void onUploaded(List docTypes) {
        clearDocTypes(docTypes);
    }

    public final void onUploadFailed(List docTypes) {
        updateDocTypes(docTypes);
    }

    public final void updateDocTypes(List docTypesToClear) {
        Intrinsics.checkNotNullParameter(docTypesToClear, "docTypesToClear");
        this.store.documentStorage.clear(docTypesToClear);
    }
}
