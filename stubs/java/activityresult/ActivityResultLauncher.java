// Stand-in for androidx.activity.result.ActivityResultLauncher under the name activityresult.ActivityResultLauncher (launch is a).
package activityresult;

public interface ActivityResultLauncher extends g.d_2 {
}
