// Stand-in for androidx.activity.result.ActivityResultLauncher under the name activityresult.ResultLauncher (launch is a).
package activityresult;

public interface ResultLauncher extends g.d_2 {
}
