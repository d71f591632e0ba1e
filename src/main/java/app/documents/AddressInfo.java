// The name Behavior and UploadRequests use for the behaviour address body Address.
package app.documents;

public final class AddressInfo extends Address {
    public AddressInfo(String street, String locale, String postalCode, String city, String state, String number) {
        super(street, locale, postalCode, city, state, number);
    }
}
