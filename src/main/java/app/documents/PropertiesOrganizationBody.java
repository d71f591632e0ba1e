/*
 * Carries the app id, version and name as a Gson-serialized value under the keys app_id,
 * app_version and app_name, with equality over all three fields.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

public final class PropertiesOrganizationBody {

    @SerializedName("app_id")
    private final String appId;

    @SerializedName("app_version")
    private final String appVersion;

    @SerializedName("app_name")
    private final String appName;

    /**
     * All three strings go to C5.i_2.f with their field names before assignment, and hashCode
     * later calls hashCode on each field directly.
     */
    public PropertiesOrganizationBody(String str, String str2, String str3) {
        C5.i_2.f(str, "appId");
        C5.i_2.f(str2, "appVersion");
        C5.i_2.f(str3, "appName");
        this.appId = str;
        this.appVersion = str2;
        this.appName = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertiesOrganizationBody)) {
            return false;
        }
        PropertiesOrganizationBody propertiesOrganizationBody = (PropertiesOrganizationBody) obj;
        return C5.i_2.a(appId, propertiesOrganizationBody.appId) && C5.i_2.a(appVersion, propertiesOrganizationBody.appVersion) && C5.i_2.a(appName, propertiesOrganizationBody.appName);
    }

    @Override
    public final int hashCode() {
        // appId's hash is multiplied by 31 and passed with 31 and appVersion to H2.v3_2.a, and
        // appName's hash is added to that result.
        return appName.hashCode() + H2.v3_2.a((appId.hashCode() * 31), 31, appVersion);
    }

    @Override
    public final String toString() {
        String str = appId;
        String str2 = appVersion;
        String str3 = appName;
        return androidx.datastore.preferences.protobuf.q_2.l(new StringBuilder("PropertiesOrganizationBody(appId=")
                .append(str).append(", appVersion=").append(str2).append(", appName="), str3, ")");
    }
}
