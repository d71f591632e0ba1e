// Stand-in for com.google.android.gms.tasks.Tasks (Play services Tasks, closed).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static Task forException(Exception e) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(e);
        return source.getTask();
    }
}
