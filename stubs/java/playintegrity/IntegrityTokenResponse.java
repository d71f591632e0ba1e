// Stand-in for com.google.android.play.core.integrity.IntegrityTokenResponse (Play Integrity, closed).
package playintegrity;

public class IntegrityTokenResponse {
    private final String token;

    public IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }

    @Override
    public String toString() {
        return "IntegrityTokenResponse{token=" + token + "}";
    }
}
