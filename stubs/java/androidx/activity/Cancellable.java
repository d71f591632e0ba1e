// Stand-in for androidx.activity.Cancellable (activity AAR can't be used here).
package androidx.activity;

/** A registration that can be undone. */
interface Cancellable {
    void cancel();
}
