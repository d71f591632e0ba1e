/*
 * Reads the backend's JSON reply to an upload and returns the wait before the next request.
 */
package app.logrequest;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** The backend's JSON answer to an upload; nextRequestWaitMillis may come as a number or a string. */
public final class LogResponse {
    public final long nextRequestMillis;

    public LogResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                // The first nextRequestWaitMillis field is returned at once. Fields before it are
                // skipped, and nothing after it is read.
                if ("nextRequestWaitMillis".equals(json.nextName())) {
                    if (json.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(json.nextString()));
                    }
                    return new LogResponse(json.nextLong());
                }
                json.skipValue();
            }
            // Reached only when the object closes without that field.
            throw new IOException("Response is missing nextRequestWaitMillis");
        } catch (IllegalStateException | NumberFormatException e) {
            throw new IOException("Malformed response", e);
        } finally {
            // Closing the JsonReader also closes the underlying reader.
            json.close();
        }
    }
}
