/*
 * Groups the organization, user and config sections of a metric payload, which Gson serializes
 * under the keys organization, user and config. It is an immutable value: equals compares the
 * three sections in order, and hashCode and toString are built from the same three fields.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

public final class MetricProperties {
    @SerializedName("organization")
    private final PropertiesOrganizationBody propertiesOrganization;

    @SerializedName("user")
    private final PropertiesUserBody propertiesUser;

    @SerializedName("config")
    private final PropertiesConfigBody propertiesConfig;

    public MetricProperties(PropertiesOrganizationBody propertiesOrganizationBody, PropertiesUserBody propertiesUserBody, PropertiesConfigBody propertiesConfigBody) {
        this.propertiesOrganization = propertiesOrganizationBody;
        this.propertiesUser = propertiesUserBody;
        this.propertiesConfig = propertiesConfigBody;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetricProperties)) {
            return false;
        }
        MetricProperties other = (MetricProperties) obj;
        return C5.i_2.a(this.propertiesOrganization, other.propertiesOrganization) && C5.i_2.a(this.propertiesUser, other.propertiesUser) && C5.i_2.a(this.propertiesConfig, other.propertiesConfig);
    }

    public final int hashCode() {
        // Folds the three hashes as (organization * 31 + user) * 31 + config; each section must be
        // non-null here, since hashCode is called on it directly.
        return this.propertiesConfig.hashCode() + ((this.propertiesUser.hashCode() + (this.propertiesOrganization.hashCode() * 31)) * 31);
    }

    public final String toString() {
        PropertiesOrganizationBody propertiesOrganizationBody = this.propertiesOrganization;
        PropertiesUserBody propertiesUserBody = this.propertiesUser;
        PropertiesConfigBody propertiesConfigBody = this.propertiesConfig;
        // The text opens with BasePropertiesBody rather than the class name, so log searches must
        // use that label.
        StringBuilder sb = new StringBuilder("BasePropertiesBody(propertiesOrganization=");
        sb.append(propertiesOrganizationBody);
        sb.append(", propertiesUser=");
        sb.append(propertiesUserBody);
        sb.append(", propertiesConfig=");
        sb.append(propertiesConfigBody);
        sb.append(")");
        return sb.toString();
    }
}
