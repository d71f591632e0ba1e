/*
 * Inflates the liveness camera screen from R.layout.activity_liveness_camera and wraps its child
 * views in an ActivityLivenessCameraBinding. invoke takes a LayoutInflater and inflates the layout
 * without a parent. It then looks up thirteen required children by id in a fixed order. Only when
 * every lookup is non-null does it build the binding, so callers get either a fully populated
 * binding or an exception naming the first absent view, never a partial one.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.otaliastudios.cameraview.CameraView;

import co.galtalor.toolkit.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LivenessCameraInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * Single shared instance. The constructor arguments give arity 1, the owner class
     * ActivityLivenessCameraBinding, the name inflate and its descriptor, all passed straight to
     * the superclass.
     */
    public static final LivenessCameraInflater INSTANCE = new LivenessCameraInflater(1, ActivityLivenessCameraBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityLivenessCameraBinding;", 0);

    public LivenessCameraInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Expects a LayoutInflater as its only argument. Any other type fails the cast with
     * ClassCastException before anything is inflated.
     */
    @Override
    public final Object invoke(Object layoutInflater) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        C5.i_2.f(inflater, "p0");
        // There is no parent and attachToRoot is false, so the returned root is detached and the
        // caller must place it in a window or container itself.
        View viewInflate = inflater.inflate(R.layout.activity_liveness_camera, null, false);
        // id is reassigned just before each lookup, so when the chain stops it still holds the id
        // that was not found. Moving these assignments would make the error name the wrong view.
        int id = R.id.area_face;
        Guideline guideline = (Guideline) H2.n_2.a(viewInflate, R.id.area_face);
        if (guideline != null) {
            id = R.id.camera;
            CameraView cameraView = (CameraView) H2.n_2.a(viewInflate, R.id.camera);
            if (cameraView != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) H2.n_2.a(viewInflate, R.id.constraintLayout);
                if (constraintLayout != null) {
                    id = R.id.imvSelfieRetry;
                    // imvSelfieRetry, pbInitialSelfie, the area_face guideline and the
                    // tvLivenessCamera toolbar are only checked for presence. None of them is
                    // passed to the binding.
                    if (((AppCompatImageView) H2.n_2.a(viewInflate, R.id.imvSelfieRetry)) != null) {
                        id = R.id.imvTips;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) H2.n_2.a(viewInflate, R.id.imvTips);
                        if (appCompatImageView != null) {
                            id = R.id.pbInitialSelfie;
                            if (((ProgressBar) H2.n_2.a(viewInflate, R.id.pbInitialSelfie)) != null) {
                                id = R.id.tvInfo;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) H2.n_2.a(viewInflate, R.id.tvInfo);
                                if (appCompatTextView != null) {
                                    id = R.id.tvInitialSelfieRetry;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) H2.n_2.a(viewInflate, R.id.tvInitialSelfieRetry);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.tvInitialSelfieRetryLabel;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) H2.n_2.a(viewInflate, R.id.tvInitialSelfieRetryLabel);
                                        if (appCompatTextView2 != null) {
                                            id = R.id.tvLivenessCamera;
                                            if (((Toolbar) H2.n_2.a(viewInflate, R.id.tvLivenessCamera)) != null) {
                                                id = R.id.tvTitle;
                                                TextView textView = (TextView) H2.n_2.a(viewInflate, R.id.tvTitle);
                                                if (textView != null) {
                                                    id = R.id.with_button_progress;
                                                    ProgressBar progressBar = (ProgressBar) H2.n_2.a(viewInflate, R.id.with_button_progress);
                                                    if (progressBar != null) {
                                                        id = R.id.with_button_swipe_progress;
                                                        ProgressBar progressBar2 = (ProgressBar) H2.n_2.a(viewInflate, R.id.with_button_swipe_progress);
                                                        if (progressBar2 != null) {
                                                            // The root is cast to ConstraintLayout, so a
                                                            // different top-level element in the layout raises
                                                            // ClassCastException here instead of the absent-view
                                                            // error.
                                                            return new ActivityLivenessCameraBinding((ConstraintLayout) viewInflate, cameraView, constraintLayout, appCompatImageView, appCompatTextView, appCompatImageView2, appCompatTextView2, textView, progressBar, progressBar2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without tvInfo leaves id
        // at R.id.tvInfo, and getResourceName yields a package:id/tvInfo style name for the
        // message.
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
