package app.documents;

/** Shared payload predicates for removeAll. */
public final class PayloadPredicates {
    public static final DocumentPayloadFilter DOCUMENT_PAYLOADS = DocumentPayloadFilter.INSTANCE;

    private PayloadPredicates() {
    }
}
