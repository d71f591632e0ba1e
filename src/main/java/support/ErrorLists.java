package support;

import android.util.Log;

import java.util.ArrayList;

import webview.ChannelError;

/**
 * A pigeon error reply: [code, message, details]. A ChannelError keeps its own; any other
 * throwable gives its class name, its text and its cause with the stack trace.
 */
public class ErrorLists {
    protected ErrorLists() {
    }

    public static ArrayList<Object> wrap(Throwable exception) {
        ArrayList<Object> error = new ArrayList<>(3);
        if (exception instanceof ChannelError) {
            ChannelError channelError = (ChannelError) exception;
            error.add(channelError.code);
            error.add(channelError.getMessage());
            error.add(channelError.details);
        } else {
            error.add(exception.getClass().getSimpleName());
            error.add(exception.toString());
            error.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return error;
    }
}
