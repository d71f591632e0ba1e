/*
 * UploadCallback that reports an upload outcome into the owning FileKeyViewModel. Both outcomes
 * post to the owner's mutableState and then pass a list to deleteLocalFileUseCase. After a success
 * that is list; after an error it is fallbackList.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;
import app.common.LiveDataResults;

import java.util.ArrayList;
import java.util.List;

public final class UploadCallbackImpl implements UploadCallback {
    public final int mode;
    public final List fallbackList;
    public final ArrayList list;
    public final FileKeyViewModel owner;

    public UploadCallbackImpl(FileKeyViewModel fileKeyViewModel, ArrayList list, List fallbackList, int mode) {
        this.mode = mode;
        this.owner = fileKeyViewModel;
        this.list = list;
        this.fallbackList = fallbackList;
    }

    @Override
    public final void onSuccess(String key) {
        // Both branches are identical, so mode has no effect on success: the key is posted first,
        // then the list is handed on.
        switch (this.mode) {
            case 0:
                LiveDataResults.postSuccess(this.owner.mutableState, key);
                this.owner.deleteLocalFileUseCase.onUploaded(this.list);
                break;
            default:
                LiveDataResults.postSuccess(this.owner.mutableState, key);
                this.owner.deleteLocalFileUseCase.onUploaded(this.list);
                break;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "error");
                // Mode 0 posts a new Throwable instead of the received one; every other mode posts
                // the received error.
                LiveDataResults.postError(this.owner.mutableState, new Throwable());
                this.owner.deleteLocalFileUseCase.onUploadFailed(this.fallbackList);
                break;
            default:
                Intrinsics.checkNotNullParameter(throwable, "error");
                LiveDataResults.postError(this.owner.mutableState, throwable);
                this.owner.deleteLocalFileUseCase.onUploadFailed(this.fallbackList);
                break;
        }
    }
}
