/*
 * The sending screen's binding inflater under the name the screen uses.
 */
package documents;

import app.documents.GaltalorActivitySendBindingInflater;

public final class ActivitySendBindingInflater {
    public static final GaltalorActivitySendBindingInflater INSTANCE = GaltalorActivitySendBindingInflater.INFLATER;

    private ActivitySendBindingInflater() {
    }
}
