/*
 * Looks up one of two TextViews in the activity returned by the fragment's c(), choosing the id by
 * kind: 0 for the first id, any other value for the second. A null activity gives null instead of
 * a lookup.
 */
package app.documents;

import android.app.Activity;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyInitLambda extends Lambda implements Function0 {
    public final int kind;
    public final DigitalDocumentPreviewFragment lookups;

    public LazyInitLambda(DigitalDocumentPreviewFragment lookups, int kind) {
        super(0);
        this.kind = kind;
        this.lookups = lookups;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity activity = this.lookups.c();
                return activity != null ? (TextView) activity.findViewById(2131296698) : null;
            default:
                Activity activity2 = this.lookups.c();
                return activity2 != null ? (TextView) activity2.findViewById(2131296712) : null;
        }
    }
}
