// Stand-in for the PDF engine (pdfium) behind android.graphics.pdf.PdfRenderer, which the host lacks;
// robolectric.properties registers it for every run under the host.
package co.galtalor.sdk.documents.digital;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host has no PDF engine (no pdfium under Robolectric): this reads the page count and the first
 * MediaBox from the file's text and renders pages blank, and refuses a file that is no PDF as the
 * real renderer does.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    /**
     * Matches "/Type /Page" but not "/Type /Pages", so every page object counts once and the page
     * tree node is skipped.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    /**
     * Captures the four numbers of the first MediaBox: lower left x and y, then upper right x and
     * y.
     */
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)");

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private int pages;
    /**
     * Width and height stay at these values when the file has no MediaBox.
     */
    private int width = 612;
    private int height = 792;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        // Reads the whole descriptor into memory before any parsing, so the page count and size
        // are known as soon as the constructor returns.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buffer = new byte[4096];
        // The loop ends once read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF content can be searched
        // with the regexes without decoding errors.
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            // The descriptor is closed before throwing, since a caller that gets the IOException
            // has no renderer to close.
            input.close();
            throw new IOException("file not in PDF format or corrupted");
        }
        // A file with the header but no page objects ends with zero pages, and openPage then
        // rejects every index.
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            // Width is upper right x minus lower left x, rounded: [0 0 595 842] gives 595 by 842.
            // Only the first MediaBox is read, so every page reports that one size.
            width = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            height = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Valid indexes run from 0 to pages - 1.
        if (index < 0 || index >= pages) {
            throw new IllegalArgumentException("Invalid page index");
        }
        // Builds a real Page through its constructor, which Robolectric routes to PageShadow's
        // constructor with this renderer.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException e) {
            // close() declares no checked exception, so an IOException from the descriptor is
            // rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        private PdfRendererShadow document;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Keeps the document's shadow, so every page's width and height come from the size
            // parsed once in the renderer's constructor.
            document = Shadow.extract(renderer);
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Fills the whole bitmap white and ignores the clip, transform and mode, so a rendered
            // page is blank but keeps the bitmap's size.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
