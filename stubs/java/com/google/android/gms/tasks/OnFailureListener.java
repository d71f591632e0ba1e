// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services Tasks, closed).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
