// Stand-in for com.google.android.gms.tasks.OnCanceledListener (Play services Tasks, closed).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
