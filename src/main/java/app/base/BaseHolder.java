// Base of the singleton state holders of the liveness preview (DefaultFlowHolder); a LoadResult.
package app.base;

import app.result.LoadResult;

public abstract class BaseHolder extends LoadResult {
    protected BaseHolder() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
