/*
 * An immutable value holding three non-null strings. equals, hashCode and toString are all built
 * from the three strings.
 */
package app.documents;

import app.integrity.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ClientInfo {
    public final String appId;
    public final String appVersion;
    public final String appName;

    public ClientInfo(String appId, String appVersion, String appName) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.appId = appId;
        this.appVersion = appVersion;
        this.appName = appName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo other = (ClientInfo) obj;
        String ownAppId = this.appId;
        String otherAppId = other.appId;
        return Intrinsics.areEqual(ownAppId, otherAppId) && Intrinsics.areEqual(this.appVersion, other.appVersion) && Intrinsics.areEqual(this.appName, other.appName);
    }

    @Override
    public final int hashCode() {
        // appName's hash is added to what HashHelper.combine returns for appId's hash times 31 and
        // appVersion. Changing this formula changes hash-based placement but not equality.
        return this.appName.hashCode() + HashHelper.combine(this.appId.hashCode() * 31, 31, this.appVersion);
    }

    @Override
    public final String toString() {
        // The printed label is "PropertiesOrganization", not the class name, so logs show that
        // name.
        StringBuilder sb = new StringBuilder("PropertiesOrganization(appId=");
        sb.append(this.appId);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", appName=");
        return androidx.datastore.preferences.protobuf.q_2.l(sb, this.appName, ")");
    }
}
