/*
 * Immutable value type for a postal address whose six string fields map to JSON keys of the same
 * names through Gson's SerializedName. Equality, hashing and the text form all cover every field
 * in the order street, locale, postalCode, city, state, number.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;
import app.integrity.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public class Address {

    @SerializedName("city")
    private final String city;

    @SerializedName("locale")
    private final String locale;

    @SerializedName("number")
    private final String number;

    @SerializedName("postalCode")
    private final String postalCode;

    @SerializedName("state")
    private final String state;

    @SerializedName("street")
    private final String street;

    /**
     * Arguments come in street, locale, postalCode, city, state, number order, which differs from
     * the field declaration order, so callers must match by position.
     */
    public Address(String street, String locale, String postalCode, String city, String state, String number) {
        this.street = street;
        this.locale = locale;
        this.postalCode = postalCode;
        this.city = city;
        this.state = state;
        this.number = number;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address address = (Address) obj;
        // Each pair is compared with Intrinsics.areEqual, so two nulls in the same field count as
        // equal.
        return Intrinsics.areEqual(this.street, address.street) && Intrinsics.areEqual(this.locale, address.locale) && Intrinsics.areEqual(this.postalCode, address.postalCode) && Intrinsics.areEqual(this.city, address.city) && Intrinsics.areEqual(this.state, address.state) && Intrinsics.areEqual(this.number, address.number);
    }

    public final int hashCode() {
        // Unlike equals, this calls hashCode directly on street and number, so a null in either
        // throws NullPointerException; street's hash is multiplied by 31 before the other fields
        // are combined in turn.
        return this.number.hashCode() + HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(this.street.hashCode() * 31, 31, this.locale), 31, this.postalCode), 31, this.city), 31, this.state);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Address(street=");
        sb.append(this.street);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(")");
        return sb.toString();
    }
}
