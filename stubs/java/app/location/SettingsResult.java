// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Play services location, closed); response is its LocationSettingsResult.
package app.location;

public class SettingsResult {
    public final Result response;

    public SettingsResult(LocationStates states) {
        this.response = new Result(states);
    }

    public static final class Result {
        private final LocationStates states;

        Result(LocationStates states) {
            this.states = states;
        }

        public LocationStates getStates() {
            return states;
        }
    }
}
