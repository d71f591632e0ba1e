// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Play services base, closed).
package playservices;

public class PlayServicesAvailability extends PlayServicesLookup {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();
}
