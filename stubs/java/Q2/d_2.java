// Stand-in for com.google.android.gms.tasks.OnCanceledListener (obfuscated name; b = onCanceled).
package Q2;

public interface d_2 {
    void b();
}
