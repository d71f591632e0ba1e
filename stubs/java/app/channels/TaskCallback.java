// Stand-in for com.google.android.gms.tasks.Continuation under a second name (one concept with app.tasks.Transformer).
package app.channels;

public interface TaskCallback extends app.tasks.Transformer {
}
