// Stand-in for com.google.android.datatransport.Priority (Firebase datatransport, closed).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
