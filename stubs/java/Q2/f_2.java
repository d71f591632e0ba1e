// Stand-in for com.google.android.gms.tasks.OnFailureListener (obfuscated name), alias of app.tasks.FailureListener.
package Q2;

public interface f_2 extends app.tasks.FailureListener {
}
