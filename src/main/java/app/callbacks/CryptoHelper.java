package app.callbacks;

/** ResponseCallback under the name the protocol upload enqueues it by. */
public final class CryptoHelper extends ResponseCallback {
    public CryptoHelper(int kind, Object target) {
        super(kind, target);
    }
}
