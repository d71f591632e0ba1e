package app.documents

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One factory for two groups of view models. The constructor that is used sets kind, and kind
 * decides which dependencies create passes on.
 */
class ViewModelFactory: AbstractSavedStateViewModelFactory {

    constructor(
        application: ManualDocumentCaptureActivity,
        repository: CaptureRepositoryImpl,
        navigation: CaptureNavigation,
        cpf: CpfProvider,
        workerPassword: CoroutineDispatcher
    ) : super(application as SavedStateRegistryOwner, null) {
        this.repository = repository
        this.navigation = navigation
        this.cpf = cpf
        this.workerPassword = workerPassword
        // kind 0 makes create look up the four-argument constructor whose first parameter is
        // CaptureRepository.
        kind = 0
    }

    constructor(
        application: FlowHost,
        repository: FlowRepositoryImpl,
        service: DocumentService,
        store: LocalStore,
        shared: SharedStore
    ) : super(application as SavedStateRegistryOwner, null) {
        this.repository = repository
        this.navigation = service
        this.cpf = store
        this.workerPassword = shared
        // kind 1 makes create look up the four-argument constructor whose first parameter is
        // FlowRepository.
        kind = 1
    }

    /**
     * The fields are typed loosely so that both constructors can fill them. create casts them back
     * according to kind.
     */
    private val kind: Int
    private val repository: Any
    private val navigation: Any?
    private val cpf: Any?
    private val workerPassword: Any?

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handler: SavedStateHandle,
    ): T = when(kind) {
        0 -> {
            // getConstructor finds only a public constructor with exactly these parameter types,
            // in this order. Otherwise it throws NoSuchMethodException.
            val constructor = modelClass.getConstructor(
                CaptureRepository::class.java,
                CaptureNavigation::class.java,
                CpfProvider::class.java,
                CoroutineDispatcher::class.java
            )
            constructor.newInstance(repository as CaptureRepositoryImpl, navigation as CaptureNavigation, cpf as CpfProvider, workerPassword as CoroutineDispatcher)
        }
        else -> {
            val constructor = modelClass.getConstructor(
                FlowRepository::class.java,
                DocumentService::class.java,
                LocalStore::class.java,
                SharedStore::class.java
            )
            constructor.newInstance(repository as FlowRepositoryImpl, navigation as DocumentService, cpf as LocalStore, workerPassword as SharedStore)
        }
    }
}
