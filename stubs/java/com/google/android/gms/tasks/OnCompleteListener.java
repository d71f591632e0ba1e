// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play services Tasks, closed).
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
