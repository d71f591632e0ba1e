// Error code of a failed upload: the errorName of the server's error body, else the failure's message.
package app.integrity;

import app.documents.BodyMessageError;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ExceptionMapper {
    public final String code;

    private ExceptionMapper(String code) {
        this.code = code;
    }

    public static ExceptionMapper map(Throwable error) {
        String code = null;
        // Only an HttpException carries a server response, so any other failure falls back to its
        // message.
        Response<?> response = error instanceof HttpException ? ((HttpException) error).response() : null;
        ResponseBody body = response == null ? null : response.errorBody();
        if (body != null) {
            try {
                // Malformed JSON and body read errors are caught below and fall back to the
                // message.
                BodyMessageError parsed = new Gson().fromJson(body.string(), BodyMessageError.class);
                code = parsed == null ? null : parsed.getErrorName();
            } catch (Exception unreadable) {
                code = null;
            }
        }
        // A missing or empty errorName uses the message, and String.valueOf turns a null message
        // into the text "null".
        return new ExceptionMapper(code == null || code.isEmpty() ? String.valueOf(error.getMessage()) : code);
    }
}
