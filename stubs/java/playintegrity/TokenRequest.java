// Stand-in for com.google.android.play.core.integrity.IntegrityTokenRequest (Play Integrity, closed).
package playintegrity;

public class TokenRequest {
    private final String nonce;
    private final Long cloudProjectNumber;

    public TokenRequest(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    public String nonce() {
        return nonce;
    }

    public Long cloudProjectNumber() {
        return cloudProjectNumber;
    }

    @Override
    public String toString() {
        return "IntegrityTokenRequest{nonce=" + nonce + ", cloudProjectNumber=" + cloudProjectNumber + "}";
    }
}
