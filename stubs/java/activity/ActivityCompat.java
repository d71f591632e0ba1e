// Stand-in for androidx.core.app.ActivityCompat under its renamed name activity.ActivityCompat.
package activity;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
