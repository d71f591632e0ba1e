// Result of a screen load posted to LiveData (ResultState, PreviewState at the callers): CompletedResult, LoadingState or ErrorResult.
package app.result;

public abstract class LoadResult {
    protected LoadResult() {
    }
}
