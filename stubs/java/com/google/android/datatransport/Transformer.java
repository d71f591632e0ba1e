// Stand-in for com.google.android.datatransport.Transformer (Firebase datatransport, closed): turns a value into what is sent or stored.
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object input);
}
