/*
 * Records capture payloads in the session's local payload list, changing that list in place. A
 * document payload either joins a stored payload as its other side, or is appended after the list
 * goes through CollectionsKt.removeAll with DOCUMENT_PAYLOADS. Liveness payloads are built one per file key and
 * appended after the list goes through CollectionsKt.removeAll with a subcategory and tag predicate.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.sharing.InputType;
import app.model.DocumentType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class EventTracker {
  /** The scope tracked events are sent in. */
  public static CoroutineScope scope = SdkGlobals.scope;

  public final GaltalorSession session;

  public EventTracker(final GaltalorSession session) {
    this.session = session;
  }

  public final void addDocumentPayload(final DocumentType docType, final InputType documentType, final String fileKey) {
    Intrinsics.checkNotNullParameter(fileKey, "fileKey");
    Intrinsics.checkNotNullParameter(docType, "docType");

    final GaltalorPayload documentPayload = GaltalorPayload.Companion.getDocumentPayload(docType, documentType, fileKey);
    final PayloadLocalDataSource localDataSource = session.localDataSource;
    final ArrayList<GaltalorPayload> payloads = localDataSource.payloads;
    // Only DOCUMENT-category payloads take part in the side matching below.
    final ArrayList<GaltalorPayload> documents = new ArrayList<>();
    for (GaltalorPayload payload : payloads) {
      if (payload.getCategory() == GaltalorPayload.Category.DOCUMENT) {
        documents.add(payload);
      }
    }
    final ArrayList<GaltalorPayload.SubCategory> subCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
    for (GaltalorPayload payload : documents) {
      subCategories.add(payload.getSubCategory());
    }
    // Example: with a FRONT payload of some subcategory stored, adding that subcategory's BACK
    // finds a match below and is appended, so both sides are kept. Adding a second FRONT finds no
    // opposite tag and falls through.
    if (subCategories.contains(documentPayload.getSubCategory())) {
      final ArrayList<GaltalorPayload> sameSubCategory = new ArrayList<>();
      for (GaltalorPayload payload : documents) {
        if (payload.getSubCategory() == documentPayload.getSubCategory()) {
          sameSubCategory.add(payload);
        }
      }
      // The other side of an already stored document is added, replacing an older copy of the
      // same side.
      for (GaltalorPayload payload : sameSubCategory) {
        if ((payload.getTag() == GaltalorPayload.Tag.FRONT && documentPayload.getTag() == GaltalorPayload.Tag.BACK)
            || (payload.getTag() == GaltalorPayload.Tag.BACK && documentPayload.getTag() == GaltalorPayload.Tag.FRONT)) {
          CollectionsKt.removeAll(payloads, new SubCategoryTagPredicate(documentPayload.getSubCategory(), documentPayload.getTag()));
          payloads.add(documentPayload);
          return;
        }
      }
    }
    // Reached when no stored document has this subcategory, or none of those holds the opposite
    // side.
    CollectionsKt.removeAll(payloads, PayloadPredicates.DOCUMENT_PAYLOADS);
    payloads.add(documentPayload);
  }

  /** addLivenessPayloads as the liveness upload task names it. */
  public final void save(final List<String> fileKeys, final DocumentType docType) {
    addLivenessPayloads(fileKeys, docType);
  }

  public final void addLivenessPayloads(final List<String> fileKeys, final DocumentType docType) {
    Intrinsics.checkNotNullParameter(fileKeys, "fileKeys");

    final ArrayList<GaltalorPayload> livenessPayloads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileKeys, 10));
    final Iterator<String> iterator = fileKeys.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      final String fileKey = iterator.next();
      final int nextIndex = index + 1;
      // The index only goes negative if the counter wraps past Integer.MAX_VALUE. Otherwise
      // indices run 0, 1, 2 in file key order.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      livenessPayloads.add(GaltalorPayload.Companion.getLivenessPayload(docType, fileKey, index));
      index = nextIndex;
    }
    final PayloadLocalDataSource localDataSource = session.localDataSource;
    // The subcategory and tag are read from a payload of the new list. They form the
    // SubCategoryTagPredicate that is passed with the stored list to CollectionsKt.removeAll before the new
    // payloads are added.
    final GaltalorPayload.SubCategory subCategory = ((GaltalorPayload) CollectionsKt.first(livenessPayloads)).getSubCategory();
    final GaltalorPayload.Tag tag = ((GaltalorPayload) CollectionsKt.first(livenessPayloads)).getTag();
    final ArrayList<GaltalorPayload> payloads = localDataSource.payloads;
    CollectionsKt.removeAll(payloads, new SubCategoryTagPredicate(subCategory, tag));
    payloads.addAll(livenessPayloads);
  }
}
