/*
 * Groups the organization, user and configuration properties of a request into one value, compared
 * field by field and printed under the label BaseProperties.
 */
package app.documents;

public final class RequestPayload {

    public final ClientInfo propertiesOrganization;
    public final DeviceDetails propertiesUser;
    public final CaptureConfig propertiesConfig;

    public RequestPayload(ClientInfo clientInfo, DeviceDetails deviceDetails, CaptureConfig captureConfig) {
        this.propertiesOrganization = clientInfo;
        this.propertiesUser = deviceDetails;
        this.propertiesConfig = captureConfig;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestPayload)) {
            return false;
        }
        RequestPayload requestPayload = (RequestPayload) obj;
        // Each pair is compared with C5.i_2.a in order, and the check stops at the first pair that
        // differs.
        return C5.i_2.a(this.propertiesOrganization, requestPayload.propertiesOrganization) &&
                C5.i_2.a(this.propertiesUser, requestPayload.propertiesUser) &&
                C5.i_2.a(this.propertiesConfig, requestPayload.propertiesConfig);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines hashes as (organization * 31 + user) * 31 + config, so hashes 1, 2 and 3 give
        // 1026; a null field makes this throw NullPointerException, since the constructor accepts
        // nulls.
        return this.propertiesConfig.hashCode() +
                ((this.propertiesUser.hashCode() + (this.propertiesOrganization.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        ClientInfo clientInfo = this.propertiesOrganization;
        DeviceDetails deviceDetails = this.propertiesUser;
        CaptureConfig captureConfig = this.propertiesConfig;
        return "BaseProperties(propertiesOrganization=" + clientInfo + ", propertiesUser=" + deviceDetails +
                ", propertiesConfig=" + captureConfig + ")";
    }
}
