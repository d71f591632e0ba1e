// Stand-in for com.google.android.gms.tasks.Task (obfuscated name; g = getException). Implemented by app.tasks.TaskRequest.
package Q2;

public interface j_2 {
    Exception g();
}
