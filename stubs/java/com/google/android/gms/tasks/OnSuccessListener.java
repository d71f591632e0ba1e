// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services Tasks, closed).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
