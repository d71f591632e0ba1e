/*
 * The singleton verifies strings from the peer app by recomputing the HMAC over the decoded
 * payload and comparing it with the decoded signature. The key is the session token held by
 * App2AppManager, so verification only succeeds for data signed with the token of the current
 * App2AppManager instance. sign is static and public, so the same key and algorithm are available
 * to code that produces signatures.
 */
package app.support;

import android.util.Base64;

import app2app.App2AppManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Checks data attested by the peer app: "payload.signature", both URL-safe Base64, the signature
 * being HMAC-SHA256 of the payload keyed with the session token. Returns the payload, or null.
 */
public final class AttestationHelper {
    private static AttestationHelper instance;

    public static synchronized AttestationHelper getInstance() {
        if (instance == null) {
            instance = new AttestationHelper();
        }
        return instance;
    }

    public String verifySignature(String attested) {
        int dot = attested.indexOf('.');
        // A missing dot (index -1) or an empty payload part (dot at index 0, as in ".abc") returns
        // null before any decoding.
        if (dot <= 0) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(attested.substring(0, dot), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            byte[] signature = Base64.decode(attested.substring(dot + 1), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            // MessageDigest.isEqual compares the full arrays rather than stopping at the first
            // difference; a signature of the wrong length simply compares unequal.
            return MessageDigest.isEqual(sign(payload), signature) ? new String(payload, StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] sign(byte[] payload) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key is the UTF-8 bytes of the token string, which App2AppManager.getInstance creates
        // as 32 random hex characters the first time it is called.
        mac.init(new SecretKeySpec(((String) App2AppManager.getInstance().token).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(payload);
    }
}
