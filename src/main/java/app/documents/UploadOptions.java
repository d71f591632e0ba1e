/*
 * Acts as an OkHttp request body that sends an upload from one of two sources. Mode 0 reads a
 * document behind a content Uri through a ContentResolver and labels it PDF; mode 1 reads a local
 * File in 2048-byte chunks, labels it JPEG and adds each chunk's size to a counter on the shared
 * UploadRequests. The constructor used fixes the mode, and with it how contentLength, contentType
 * and writeTo behave.
 */
package app.documents;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class UploadOptions extends RequestBody {
    // 0: content Uri read through a ContentResolver, 1: local file with progress tracking
    public final int mode;
    /**
     * Holds the ContentResolver in mode 0 or the File in mode 1; extra holds the matching Uri or
     * UploadRequests, and every cast below relies on the pairing the constructor set.
     */
    public final Object source;
    public final Object extra;

    public UploadOptions(ContentResolver contentResolver, Uri uri) {
        super();
        this.mode = 0;
        this.source = contentResolver;
        this.extra = uri;
    }

    public UploadOptions(File file, UploadRequests uploadRequests) {
        super();
        this.mode = 1;
        this.source = file;
        this.extra = uploadRequests;
    }

    @Override // RequestBody
    public final long contentLength() throws IOException {
        switch (this.mode) {
            case 0:
                {
                    // The length is read from the _size column of the first row; an empty cursor
                    // or a missing column makes getLong throw, and that exception goes with the
                    // cursor to CloseableKt.closeFinally before being rethrown.
                    Cursor query = ((ContentResolver) this.source).query((Uri) this.extra, null, null, null, null);
                    long length;
                    if (query != null) {
                        try {
                            int columnIndex = query.getColumnIndex("_size");
                            query.moveToFirst();
                            length = query.getLong(columnIndex);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(query, e);
                            }
                        }
                        CloseableKt.closeFinally(query, null);
                    } else {
                        // A null cursor falls back to RequestBody's default of -1, which tells
                        // OkHttp the length is unknown.
                        length = super.contentLength();
                    }
                    return length;
                }
            default:
                return ((File) this.source).length();
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.mode) {
            case 0:
                // The media type depends only on the mode, not on the bytes actually sent.
                return MediaType.parse("application/pdf");
            default:
                return MediaType.parse("image/jpeg");
        }
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        switch (this.mode) {
            case 0:
                {
                    C5.i_2.f(bufferedSink, "sink");
                    InputStream openInputStream = ((ContentResolver) this.source).openInputStream((Uri) this.extra);
                    if (openInputStream != null) {
                        try {
                            // The stream is passed to ByteStreamsKt.readBytes and the resulting byte array is
                            // written in one call; if openInputStream returns null nothing is
                            // written and the body is empty.
                            bufferedSink.write(ByteStreamsKt.readBytes(openInputStream));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(openInputStream, e);
                            }
                        }
                        CloseableKt.closeFinally(openInputStream, null);
                    }
                    return;
                }
            default:
                {
                    C5.i_2.f(bufferedSink, "sink");
                    byte[] buffer = new byte[2048];
                    FileInputStream fileInputStream = new FileInputStream((File) this.source);
                    try {
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            // The counter on uploadRequests grows by every chunk read, so it keeps
                            // adding up across repeated writeTo calls on the same body.
                            UploadRequests uploadRequests = (UploadRequests) this.extra;
                            // progress fraction clamped to [0, 1]
                            uploadRequests.onProgress(Math.min(Math.max(0.0F,
                                    (float) (uploadRequests.lastReportedBytes += (long) read) / uploadRequests.bytesUploaded),
                                    1.0F));
                            // Only the bytes just read are written, so a short final chunk, say
                            // 500 of 2048, sends no stale buffer data.
                            bufferedSink.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(fileInputStream, e);
                        }
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    return;
                }
        }
    }
}
