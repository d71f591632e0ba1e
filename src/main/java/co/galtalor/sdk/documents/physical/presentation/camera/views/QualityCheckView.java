/*
 * Shows a row of four quality steps (position, light, blur and brightness) and tracks which one is
 * current. Each step pairs a title, an icon and a drawable resource with a chevron, except the
 * last, which has none. Its widgets come from lazies built with QualityCheckViews. currentCheck
 * only moves forward: each setter does nothing once the view has reached its check or a later one,
 * and reset is the only way back to the start. QualityChecksBarView drives these setters.
 */
package co.galtalor.sdk.documents.physical.presentation.camera.views;

import quality.QualityStep;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import capture.QualityCheck;
import app.documents.QualityCheckViews;
import capture.StepState;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Layout view to display small images representating the steps for quality checks.
 */
public final class QualityCheckView extends LinearLayout {
    /**
     * Null means no check has started since the last reset. Otherwise it holds the furthest of
     * POSITION, LIGHT, BLUR or BRIGHTNESS reached since then.
     */
    public QualityCheck currentCheck;

    public final Lazy positionTitleLazy;
    public final Lazy positionIconLazy;
    public final Lazy positionChevronLazy;
    public final Lazy lightTitleLazy;
    public final Lazy lightIconLazy;
    public final Lazy lightChevronLazy;
    public final Lazy blurTitleLazy;
    public final Lazy blurIconLazy;
    public final Lazy blurChevronLazy;
    public final Lazy brightnessTitleLazy;
    public final Lazy brightnessIconLazy;

    public final QualityStep positionStep;
    public final QualityStep lightStep;
    public final QualityStep blurStep;
    public final QualityStep brightnessStep;

    public QualityCheckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Each integer is a selector handled by QualityCheckViews. The selectors do not follow
        // field order.
        this.positionTitleLazy = LazyKt.lazy(new QualityCheckViews(this, 0));
        this.positionIconLazy = LazyKt.lazy(new QualityCheckViews(this, 10));
        this.positionChevronLazy = LazyKt.lazy(new QualityCheckViews(this, 9));
        this.lightTitleLazy = LazyKt.lazy(new QualityCheckViews(this, 8));
        this.lightIconLazy = LazyKt.lazy(new QualityCheckViews(this, 7));
        this.lightChevronLazy = LazyKt.lazy(new QualityCheckViews(this, 6));
        this.blurTitleLazy = LazyKt.lazy(new QualityCheckViews(this, 3));
        this.blurIconLazy = LazyKt.lazy(new QualityCheckViews(this, 2));
        this.blurChevronLazy = LazyKt.lazy(new QualityCheckViews(this, 1));
        this.brightnessTitleLazy = LazyKt.lazy(new QualityCheckViews(this, 5));
        this.brightnessIconLazy = LazyKt.lazy(new QualityCheckViews(this, 4));

        // The layout is inflated before the step getters below are first called, so the lazies are
        // read only after the children exist in this view.
        LayoutInflater.from(getContext()).inflate(2131492958, this);

        this.positionStep = new QualityStep(getGaltalorPositionTitleStep(), getGaltalorPositionIconStep(),
                2131165408, getGaltalorPositionChevronStep());

        this.lightStep = new QualityStep(getGaltalorLightTitleStep(), getGaltalorLightIconStep(),
                2131165407, getGaltalorLightChevronStep());

        this.blurStep = new QualityStep(getGaltalorBlurTitleStep(), getGaltalorBlurIconStep(), 2131165404,
                getGaltalorBlurChevronStep());

        // The brightness step gets a null chevron because no step follows it.
        this.brightnessStep = new QualityStep(getGaltalorBrightnessTitleStep(), getGaltalorBrightnessIconStep(),
                2131165405, null);

        // All steps are put into their starting states during construction.
        reset();
    }

    private ImageView getGaltalorBlurChevronStep() {
        return (ImageView) blurChevronLazy.getValue();
    }

    private ImageView getGaltalorBlurIconStep() {
        return (ImageView) blurIconLazy.getValue();
    }

    private TextView getGaltalorBlurTitleStep() {
        return (TextView) blurTitleLazy.getValue();
    }

    private ImageView getGaltalorBrightnessIconStep() {
        return (ImageView) brightnessIconLazy.getValue();
    }

    private TextView getGaltalorBrightnessTitleStep() {
        return (TextView) brightnessTitleLazy.getValue();
    }

    private ImageView getGaltalorLightChevronStep() {
        return (ImageView) lightChevronLazy.getValue();
    }

    private ImageView getGaltalorLightIconStep() {
        return (ImageView) lightIconLazy.getValue();
    }

    private TextView getGaltalorLightTitleStep() {
        return (TextView) lightTitleLazy.getValue();
    }

    private ImageView getGaltalorPositionChevronStep() {
        return (ImageView) positionChevronLazy.getValue();
    }

    private ImageView getGaltalorPositionIconStep() {
        return (ImageView) positionIconLazy.getValue();
    }

    private TextView getGaltalorPositionTitleStep() {
        return (TextView) positionTitleLazy.getValue();
    }

    /**
     * Moves to LIGHT only from null or POSITION, making light READY and blur ENABLED. From LIGHT,
     * BLUR or BRIGHTNESS it returns without changes.
     */
    public final void setLightActive() {
        QualityCheck check = currentCheck;

        if (check != null && (check == QualityCheck.LIGHT || check == QualityCheck.BRIGHTNESS || check == QualityCheck.BLUR)) {
            return;
        }

        currentCheck = QualityCheck.LIGHT;
        QualityStep step = lightStep;

        if (step != null) {
            step.setState(StepState.READY);
        }
        QualityStep step_blur = blurStep;

        if (step_blur != null) {
            step_blur.setState(StepState.ENABLED);
        }
    }

    /**
     * Acts only when currentCheck is none of the four named checks, as in a new or reset view. It
     * then makes position READY and light ENABLED.
     */
    public final void setPositionActive() {
        QualityCheck check = currentCheck;

        if (check != null && (check == QualityCheck.LIGHT || check == QualityCheck.POSITION || check == QualityCheck.BRIGHTNESS || check == QualityCheck.BLUR)) {
            return;
        }
        currentCheck = QualityCheck.POSITION;
        QualityStep step_position = positionStep;

        if (step_position != null) {
            step_position.setState(StepState.READY);
        }
        QualityStep step_light = lightStep;

        if (step_light != null) {
            step_light.setState(StepState.ENABLED);
        }
    }

    /**
     * Clears currentCheck, leaves position ENABLED and sets light, blur and brightness to
     * DISABLED, so only the first step is offered.
     */
    public final void reset() {
        currentCheck = null;
        QualityStep step_position = positionStep;

        if (step_position != null) {
            step_position.setState(StepState.ENABLED);
        }
        QualityStep step_light = lightStep;

        if (step_light != null) {
            step_light.setState(StepState.DISABLED);
        }
        QualityStep step_blur = blurStep;

        if (step_blur != null) {
            step_blur.setState(StepState.DISABLED);
        }
        QualityStep step_brightness = brightnessStep;

        if (step_brightness != null) {
            step_brightness.setState(StepState.DISABLED);
        }
    }
}
