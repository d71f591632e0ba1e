/*
 * Shows PDF content: a static helper renders the first page of a document as a bitmap, and an
 * instance method shows a fallback card with a text. renderPdfPage opens the URI through the host
 * activity's content resolver and turns any failure into an unchecked throw by way of sneakyThrow.
 * setNotAvailablePdfVisualize inflates the fallback layout, checks its children and fills in the
 * text.
 */
package co.galtalor.sdk.core.design_system.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import documents.SimplePdfVisualizerBinding;

public final class PdfCustomView extends ConstraintLayout {
    public SimplePdfVisualizerBinding binding;

    // Kotlin callers reach binding as the simplePdfVisualizerBinding property.
    public final SimplePdfVisualizerBinding getSimplePdfVisualizerBinding() {
        return binding;
    }

    public final void setSimplePdfVisualizerBinding(SimplePdfVisualizerBinding binding) {
        this.binding = binding;
    }

    public PdfCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns null when the uri is null or the resolver gives no descriptor; otherwise the result
     * is a bitmap of page 0 only.
     */
    public static Bitmap renderPdfPage(Uri uri, FragmentActivity activityHost) {
        try {
            if (uri != null) {
                ParcelFileDescriptor openFileDescriptor = activityHost.getContentResolver().openFileDescriptor(uri, "r");
                if (openFileDescriptor != null) {
                    PdfRenderer renderer = new PdfRenderer(openFileDescriptor);
                    // The descriptor is passed to PdfRenderer, which closes it when the renderer
                    // is closed.
                    PdfRenderer.Page page = renderer.openPage(0);
                    // The bitmap takes the page size in points, one pixel per point; for example a
                    // 612 by 792 point page gives a 612 by 792 pixel bitmap.
                    Bitmap createBitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    int renderMode = PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY;
                    page.render(createBitmap, null, null, renderMode);
                    // The page is closed before the renderer because a renderer cannot be closed
                    // while one of its pages is still open.
                    page.close();
                    renderer.close();
                    return createBitmap;
                }
            }
            return null;
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves the method unchanged in type, because
            // sneakyThrow rethrows it without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each call inflates and adds one more copy of the fallback layout to this view; the binding
     * is not stored, and only the text view is written.
     */
    public final void setNotAvailablePdfVisualize(String text) {
        View inflate = LayoutInflater.from(getContext()).inflate(2131493026, this, false);

        addView(inflate);
        // Each required child is looked up in turn; the first missing id is reported below.
        int missingId = 2131296370;
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296370) != null) {
            missingId = 2131296405;
            if ((MaterialCardView) ViewBindings.findChildViewById(inflate, 2131296405) != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                missingId = 2131296730;
                if ((ImageView) ViewBindings.findChildViewById(inflate, 2131296730) != null) {
                    missingId = 2131296759;
                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296759) != null) {
                        missingId = 2131297041;
                        TextView pdfText = (TextView) ViewBindings.findChildViewById(inflate, 2131297041);
                        if (pdfText != null) {
                            missingId = 2131297045;
                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131297045) != null) {
                                // The text is set only after all six children are found; otherwise
                                // the NullPointerException below names the first missing one.
                                pdfText.setText(text);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked at run time, so the original throwable
        // propagates and callers can write throw before the call.
        throw (T) thrown;
    }
}
