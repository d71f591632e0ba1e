package co.galtalor.sdk.documents.digital;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The document provider a system picker answers with: content://picked.files/<name>, with name and size. */
public class PickedFiles extends ContentProvider {
    public static final String AUTHORITY = "picked.files";

    /**
     * Writes content as ISO-8859-1, one byte per char, so PDF text comes back byte for byte.
     * Callers must pass the cache directory, since file() reads from there; an existing file of
     * the same name is overwritten.
     */
    public static Uri add(File dir, String name, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    private File file(Uri uri) {
        // Maps a URI to cacheDir/<last path segment>; the authority and any earlier segments are
        // ignored.
        return new File(getContext().getCacheDir(), uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // File.length() is 0 for a missing file, so query still answers with one row for a name
        // that was never added.
        cursor.addRow(new Object[] {uri.getLastPathSegment(), file(uri).length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opening a name that was never added throws FileNotFoundException.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the PDF type whatever its bytes, so a file that is no PDF is refused
        // only once it is read.
        return "application/pdf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
