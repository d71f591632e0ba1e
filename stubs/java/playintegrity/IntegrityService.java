// Stand-in for the Play Store's integrity service: checks the request like the service does and answers a JWS-like token built from the nonce and the package name.
package playintegrity;

import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IntegrityService {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    // Answers a Bundle holding "token", or "error" with an IntegrityErrorCode.
    public Bundle requestIntegrityToken(String packageName, byte[] nonce, Long cloudProjectNumber) {
        Bundle reply = new Bundle();
        if (nonce.length < 16) {
            reply.putInt("error", -10);
        } else if (nonce.length >= 500) {
            reply.putInt("error", -11);
        } else if (cloudProjectNumber != null && cloudProjectNumber <= 0) {
            reply.putInt("error", -16);
        } else {
            try {
                reply.putString("token", token(packageName, nonce, cloudProjectNumber));
            } catch (JSONException | NoSuchAlgorithmException e) {
                reply.putInt("error", -100);
            }
        }
        return reply;
    }

    private static String token(String packageName, byte[] nonce, Long cloudProjectNumber)
            throws JSONException, NoSuchAlgorithmException {
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject details = new JSONObject()
                .put("requestPackageName", packageName)
                .put("nonce", Base64.encodeToString(nonce, Base64.URL_SAFE | Base64.NO_WRAP))
                .put("timestampMillis", String.valueOf(System.currentTimeMillis()));
        if (cloudProjectNumber != null) {
            details.put("cloudProjectNumber", cloudProjectNumber);
        }
        JSONObject payload = new JSONObject().put("requestDetails", details);
        String signingInput = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
        // Unsigned: the third part is a SHA-256 digest of the first two, not a signature.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signingInput.getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + encode(digest);
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }
}
