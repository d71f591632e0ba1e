/*
 * Shows the quality step row and a tip line for the capture screen, turning a QualityStatus or a
 * DocumentType into a message, a text colour and step changes. showStatus chains the private check
 * helpers, and each of them calls into the embedded QualityCheckView. Because that view's checks
 * only move forward, running several helpers in sequence leaves it at the furthest step any of
 * them reaches. Every message passes through setTipText, which writes it to the tip TextView and
 * also logs it under tag.
 */
package co.galtalor.sdk.documents.physical.presentation.camera.views;

import kotlin.jvm.internal.Intrinsics;

import app.provider.ProviderLambda;

import quality.QualityStep;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.documents.PositionErrorSwitchMap;
import capture.QualityCheck;
import capture.QualityStatus;
import capture.StepState;

import app.model.DocumentType;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

/** 
 * View that shows the error messages for the multiple quality checks.
 */
public final class QualityChecksBarView extends LinearLayout {

    public final Lazy tipTextLazy;
    public final String tag;
    public final QualityCheckView checkView;

    public QualityChecksBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        tipTextLazy = LazyKt.lazy(new ProviderLambda(3, this));
        tag = "QualityChecksBarView";
        LayoutInflater.from(getContext()).inflate(2131492906, this);
        // The check view is looked up in the inflated layout and may be null. Every helper below
        // checks for null before using it.
        checkView = (QualityCheckView) findViewById(2131296656);
        if (checkView != null) {
            checkView.reset();
        }
    }

    private TextView getTxtTip() {
        return (TextView) tipTextLazy.getValue();
    }

    /**
     * true moves the check view to BLUR, making blur READY and brightness ENABLED, unless it is
     * already at BLUR or BRIGHTNESS. false delegates to setLightActive.
     */
    private void setBlurCheck(boolean passed) {

        if (passed) {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                QualityCheck qualityCheck = qualityCheckView.currentCheck;
                if (qualityCheck == null || (qualityCheck != QualityCheck.BLUR && qualityCheck != QualityCheck.BRIGHTNESS)) {
                    qualityCheckView.currentCheck = QualityCheck.BLUR;
                    QualityStep qualityStep = qualityCheckView.blurStep;
                    if (qualityStep != null) {
                        qualityStep.setState(StepState.READY);
                    }
                    QualityStep brightnessStep = qualityCheckView.brightnessStep;
                    if (brightnessStep != null) {
                        brightnessStep.setState(StepState.ENABLED);
                    }
                }
            }
        } else {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                qualityCheckView.setLightActive();
            }
        }
    }

    /**
     * true advances to LIGHT and false advances to POSITION. Both go through the check view's own
     * guards, so neither moves the view backwards.
     */
    private void setBrightnessCheck(boolean passed) {
        if (passed) {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                qualityCheckView.setLightActive();
            }
        } else {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                qualityCheckView.setPositionActive();
            }
        }
    }

    /**
     * true advances to POSITION, but only from a cleared view. false is the only helper that
     * resets, which returns every step to its starting state.
     */
    private void setPositionCheck(boolean passed) {

        if (passed) {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                qualityCheckView.setPositionActive();
            }
        } else {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                qualityCheckView.reset();
            }
        }
    }

    /**
     * true moves to BRIGHTNESS and marks that step READY unless it is already current. false
     * performs the same BLUR move as setBlurCheck(true).
     */
    private void setReflectionCheck(boolean passed) {

        if (passed) {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                QualityCheck qualityCheck = qualityCheckView.currentCheck;
                if (qualityCheck == null || qualityCheck != QualityCheck.BRIGHTNESS) {
                    qualityCheckView.currentCheck = QualityCheck.BRIGHTNESS;
                    QualityStep qualityStep = qualityCheckView.brightnessStep;
                    if (qualityStep != null) {
                        qualityStep.setState(StepState.READY);
                    }
                }
            }
        } else {
            QualityCheckView qualityCheckView = checkView;
            if (qualityCheckView != null) {
                QualityCheck qualityCheck = qualityCheckView.currentCheck;
                if (qualityCheck == null || (qualityCheck != QualityCheck.BLUR && qualityCheck != QualityCheck.BRIGHTNESS)) {
                    qualityCheckView.currentCheck = QualityCheck.BLUR;
                    QualityStep blurStep = qualityCheckView.blurStep;
                    if (blurStep != null) {
                        blurStep.setState(StepState.READY);
                    }
                    QualityStep brightnessStep = qualityCheckView.brightnessStep;
                    if (brightnessStep != null) {
                        brightnessStep.setState(StepState.ENABLED);
                    }
                }
            }
        }
    }

    private void setTipMessage(String message) {
        setTipText(message);
    }

    /**
     * The TextView is looked up by id on every call, and the message is also written to the debug
     * log.
     */
    private void setTipText(String text) {
        ((TextView) findViewById(2131297035)).setText(text);
        Log.d(tag, text);
    }

    private void setTipTextColor(int colorRes) {
        ((TextView) findViewById(2131297035)).setTextColor(
                ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Gives the same step reset, message and colour as status ordinal 0.
     */
    public final void resetTip() {
        setPositionCheck(false);
        String string = getContext().getString(2131820967);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setTipMessage(string);
        setTipTextColor(2131034333);
    }

    public final void showStatus(QualityStatus qualityStatus) {
        // The ordinal selects the case. Ordinals outside 0 to 4 match no case and leave the view
        // unchanged.
        int cases = qualityStatus.ordinal();
        String message;
        switch (cases) {
            case 0:
                setPositionCheck(false);
                message = getContext().getString(2131820967);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                setTipMessage(message);
                setTipTextColor(2131034333);
                return;
            case 2:
                // From a reset view, POSITION becomes current, and setBrightnessCheck(false) then
                // does nothing because setPositionActive returns once a check is set. Case 1 below
                // makes the same step changes with a different message.
                setPositionCheck(true);
                setBrightnessCheck(false);
                message = getContext().getString(2131821002);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                setTipMessage(message);
                setTipTextColor(2131034333);
                return;
            case 4:
                // Traced from a reset view: setPositionCheck(true) sets POSITION,
                // setBrightnessCheck(true) moves to LIGHT (light READY), and setBlurCheck(true)
                // then moves to BLUR, making blur READY and brightness ENABLED.
                // setReflectionCheck(false) finds BLUR current and changes nothing.
                setPositionCheck(true);
                setBrightnessCheck(true);
                setBlurCheck(true);
                setReflectionCheck(false);
                message = getContext().getString(2131820582);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                setTipMessage(message);
                setTipTextColor(2131034333);
                return;
            case 3:
                // From a reset view, POSITION is set first, then setBrightnessCheck(true) moves to
                // LIGHT, making light READY and blur ENABLED. setBlurCheck(false) calls
                // setLightActive again, which returns because LIGHT is current.
                setPositionCheck(true);
                setBrightnessCheck(true);
                setBlurCheck(false);
                message = getContext().getString(2131820579);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                setTipMessage(message);
                setTipTextColor(2131034333);
                return;
            case 1:
                setPositionCheck(true);
                setBrightnessCheck(false);
                message = getContext().getString(2131820992);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                setTipMessage(message);
                setTipTextColor(2131034333);
                return;
        }
    }

    /**
     * The message and colour differ from the status tips, and the step row is left as it is.
     */
    public final void showErrorTip() {
        String string = getContext().getString(2131821021);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setTipMessage(string);
        setTipTextColor(2131034334);
    }

    /**
     * Like showErrorTip, this changes only the text and its colour, using its own message and
     * colour resources.
     */
    public final void showWarningTip() {
        String string = getContext().getString(2131821020);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setTipMessage(string);
        setTipTextColor(2131034328);
    }

    public final void setMessageByDocType(DocumentType documentType) {
        int stringRes;
        // A null type maps to -1 and falls to the default branch. Otherwise the type's ordinal is
        // looked up in the switch-map array, whose values 1 to 19 fall into three message groups.
        switch (documentType == null ? -1 : PositionErrorSwitchMap.$SwitchMap$app$model$DocumentType[documentType.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                stringRes = 2131820967;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                stringRes = 2131820968;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                stringRes = 2131820969;
                break;
            default:
                // Any other mapped value, or a null type, throws. The exception message carries
                // the type's name, or null.
                throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid doctype: ", documentType != null ? documentType.name() : null));
        }
        // Only the text is set here; the text colour and the step row keep their current values.
        String string = getContext().getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setTipMessage(string);
    }
}
