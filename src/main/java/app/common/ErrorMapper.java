package app.common;

import java.util.ArrayList;

/** support.ErrorLists under the name the pigeon host handlers use. */
public final class ErrorMapper extends support.ErrorLists {
    private ErrorMapper() {
    }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return wrap(exception);
    }
}
