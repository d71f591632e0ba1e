/*
 * Gson-mapped value that holds an installation id and an AddressInfo under the JSON keys
 * installationId and address. UploadRequests.toBehavior builds it, and Protocols carries it under
 * the key behavior.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

public final class Behavior {

    @SerializedName("installationId")
    private final String installationId;

    @SerializedName("address")
    private final AddressInfo address;

    public Behavior(String installationId, AddressInfo address) {
        this.installationId = installationId;
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Behavior)) return false;
        Behavior other = (Behavior) o;
        if (!C5.i_2.a(installationId, other.installationId)) return false;
        if (!C5.i_2.a(address, other.address)) return false;
        return true;
    }

    /**
     * The hash is installationId.hashCode() * 31 + address.hashCode(), so an id hashing to 97
     * gives 3007 plus the address hash. A null field throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int hash = installationId.hashCode() * 31;
        return hash + address.hashCode();
    }

    @Override
    public final String toString() {
        return "Behavior(installationId=" + installationId + ", address=" + address + ")";
    }
}
