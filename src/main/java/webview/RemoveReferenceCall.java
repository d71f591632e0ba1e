package webview;

/** A removeStrongReference call sent to Dart for an instance the host no longer holds. */
public final class RemoveReferenceCall {
    public final long identifier;

    public RemoveReferenceCall(long identifier) {
        this.identifier = identifier;
    }
}
