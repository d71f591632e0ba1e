// Stand-in for com.google.android.gms.common.api.ApiException (obfuscated name; e = the Status).
package s3;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status e;

    public a_2(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.e = status;
    }

    public int getStatusCode() {
        return e.getStatusCode();
    }
}
