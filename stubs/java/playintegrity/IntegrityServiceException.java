// Stand-in for com.google.android.play.core.integrity.IntegrityServiceException (Play Integrity, closed).
package playintegrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public class IntegrityServiceException extends ApiException {
    public IntegrityServiceException(int errorCode, Throwable cause) {
        super(new Status(errorCode, String.format(Locale.ROOT, "Integrity API error (%s): %s.", errorCode, describe(errorCode))));
        if (cause != null) {
            initCause(cause);
        }
    }

    public int getErrorCode() {
        return mStatus.getStatusCode();
    }

    static String describe(int code) {
        switch (code) {
            case -1: return "Integrity API is not available";
            case -2: return "No Play Store app is found on device or not official version is installed";
            case -3: return "Network error: unable to obtain integrity details";
            case -5: return "The calling app is not installed";
            case -6: return "Play Services is not available or version is too old";
            case -7: return "The calling app UID (user id) does not match the one from Package Manager";
            case -8: return "The calling app is making too many requests to the API and hence is throttled";
            case -9: return "Binding to the service in the Play Store has failed";
            case -10: return "Nonce length is too short. The nonce must be a minimum of 16 bytes (before base64 encoding)";
            case -11: return "Nonce length is too long. The nonce must be less than 500 bytes (before base64 encoding)";
            case -12: return "Unknown internal Google server error";
            case -13: return "Nonce is not encoded as a base64 web-safe no-wrap string";
            case -16: return "Cloud project number is invalid";
            case -100: return "Unknown internal error";
            default: return "";
        }
    }
}
