// app.holder.MethodResultHolder in its tutorial role: the box holds the Resources the tutorial pages are built from.
package holders;

import android.content.res.Resources;

import app.documents.TutorialPageData;

public class TutorialResources extends app.holder.MethodResultHolder {
    public final Resources resources;

    public TutorialResources(Resources resources) {
        super(resources);
        this.resources = resources;
    }

    /**
     * The page a one-page (back side) tutorial shows under manual capture: the same picture with
     * the manual-capture hint. Null without manual capture, so the usual page is built.
     */
    public TutorialPageData findManualPage(int drawableId, boolean manualCapture) {
        if (!manualCapture) {
            return null;
        }
        return new TutorialPageData(drawableId, resources.getString(com.selrivan.brivanna.R.string.manual_tutorial_title),
                resources.getString(com.selrivan.brivanna.R.string.manual_capture_hint), true);
    }
}
