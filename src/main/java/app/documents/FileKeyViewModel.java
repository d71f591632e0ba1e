/*
 * Holds three non-null collaborators and two live-data holders. fileKeyState is not a separate
 * holder but the same object as mutableState.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

public final class FileKeyViewModel extends androidx.lifecycle.ViewModel {
    public final DataSourceProvider filesRepository;
    public final SecondProviderHolder fileKeyUseCase;
    public final androidx.lifecycle.F_2 mutableFileKey;
    public final DocTypeManager deleteLocalFileUseCase;
    public final androidx.lifecycle.F_2 mutableState;
    public final androidx.lifecycle.F_2 fileKeyState;

    public FileKeyViewModel(DataSourceProvider repository, SecondProviderHolder useCase, DocTypeManager deleteUseCase) {
        Intrinsics.checkNotNullParameter(repository, "filesRepository");
        Intrinsics.checkNotNullParameter(useCase, "getFileKeyUseCase");
        Intrinsics.checkNotNullParameter(deleteUseCase, "deleteLocalFileUseCase");
        this.filesRepository = repository;
        this.fileKeyUseCase = useCase;
        this.deleteLocalFileUseCase = deleteUseCase;
        androidx.lifecycle.F_2 liveData = new androidx.lifecycle.F_2();
        // mutableFileKey is its own holder, separate from the state pair below.
        this.mutableFileKey = liveData;
        androidx.lifecycle.F_2 state = new androidx.lifecycle.F_2();
        this.mutableState = state;
        // Because fileKeyState aliases mutableState, any value set on mutableState is seen by
        // anyone observing fileKeyState.
        this.fileKeyState = state;
    }
}
