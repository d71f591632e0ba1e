// Posts the success and error cases of a LoadResult to a LiveData (LiveDataExtensions gives the same as extension functions).
package app.common;

import androidx.lifecycle.LiveData;

import app.documents.CompletedResult;
import app.documents.ErrorResult;

public class LiveDataResults {
    protected LiveDataResults() {
    }

    /** Posts from any thread; the value arrives on the main looper. */
    @SuppressWarnings("unchecked")
    public static void postSuccess(LiveData liveData, Object value) {
        liveData.postValue(new CompletedResult(value));
    }

    @SuppressWarnings("unchecked")
    public static void postError(LiveData liveData, Throwable error) {
        liveData.postValue(new ErrorResult(error));
    }

    /** Sets at once; only on the main thread. */
    @SuppressWarnings("unchecked")
    public static void setSuccess(LiveData liveData, Object value) {
        liveData.setValue(new CompletedResult(value));
    }

    @SuppressWarnings("unchecked")
    public static void setError(LiveData liveData, Throwable error) {
        liveData.setValue(new ErrorResult(error));
    }

    public static void success(LiveData liveData, Object value) {
        postSuccess(liveData, value);
    }

    public static void error(LiveData liveData, Throwable error) {
        postError(liveData, error);
    }

    public static void report(LiveData liveData, Throwable error) {
        postError(liveData, error);
    }
}
