/*
 * Holds one crash report as plain string fields. Gson's SerializedName ties each Java field to its
 * snake_case JSON key, so stackTrace is written and read as stack_trace and sessionId as
 * session_id.
 */
package documents;

import com.google.gson.annotations.SerializedName;

/** One crash as stored in crashLog.txt and posted to the crash-log index. */
public class CrashLogBody {
    @SerializedName("exception")
    public String exception;
    @SerializedName("message")
    public String message;
    @SerializedName("stack_trace")
    public String stackTrace;
    @SerializedName("thread")
    public String thread;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("os_version")
    public String osVersion;
}
