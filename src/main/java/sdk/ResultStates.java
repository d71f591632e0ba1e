// The name UploadCallbackImpl uses for LiveDataResults.
package sdk;

import app.common.LiveDataResults;

public final class ResultStates extends LiveDataResults {
    private ResultStates() {
    }
}
