// Behaviour data the SDK's caller hands in (installation id and the device's address), passed between screens as a Parcelable.
package app.model;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

public final class BehaviorItem implements Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: the string, then the Address.
     * Changing one order without the other mixes up the values.
     */
    public static final Parcelable.Creator<BehaviorItem> CREATOR = new Parcelable.Creator<BehaviorItem>() {
        @Override
        public BehaviorItem createFromParcel(Parcel in) {
            String installationId = in.readString();
            Address address = in.readParcelable(Address.class.getClassLoader());
            return new BehaviorItem(installationId, address);
        }

        @Override
        public BehaviorItem[] newArray(int size) {
            return new BehaviorItem[size];
        }
    };

    private final String installationId;
    private final Address address;

    public BehaviorItem(String installationId, Address address) {
        this.installationId = installationId;
        this.address = address;
    }

    public final String getInstallationId() {
        return installationId;
    }

    public final Address getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(installationId);
        // flags are passed on, so the nested Address is written under the same parceling mode.
        dest.writeParcelable(address, flags);
    }

    @Override
    public String toString() {
        // Prints the installation id and the whole Address, including its location fields.
        return "BehaviorItem(installationId=" + installationId + ", address=" + address + ")";
    }
}
