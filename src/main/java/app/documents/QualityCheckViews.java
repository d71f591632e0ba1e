/*
 * Deferred lookup of one child view inside a QualityCheckView (layout quality_check_view), chosen
 * by the selector fixed at construction: the title, icon and chevron of the position, light and
 * blur steps, and the title and icon of the brightness step.
 */
package app.documents;

import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityCheckView;
import co.galtalor.toolkit.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QualityCheckViews extends Lambda implements Function0 {
    public final QualityCheckView view;
    public final int selector;

    public QualityCheckViews(QualityCheckView view, int selector) {
        super(0);
        this.view = view;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        int id;
        switch (selector) {
            case 0:
                id = R.id.quality_position_title;
                break;
            case 1:
                id = R.id.quality_blur_chevron;
                break;
            case 2:
                id = R.id.quality_blur_icon;
                break;
            case 3:
                id = R.id.quality_blur_title;
                break;
            case 4:
                id = R.id.quality_brightness_icon;
                break;
            case 5:
                id = R.id.quality_brightness_title;
                break;
            case 6:
                id = R.id.quality_light_chevron;
                break;
            case 7:
                id = R.id.quality_light_icon;
                break;
            case 8:
                id = R.id.quality_light_title;
                break;
            case 9:
                id = R.id.quality_position_chevron;
                break;
            default:
                id = R.id.quality_position_icon;
                break;
        }
        return view.findViewById(id);
    }
}
