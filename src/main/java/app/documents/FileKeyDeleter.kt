package app.documents

import androidx.fragment.app.Fragment

// The digital upload screen's view model and the dependencies its factory (ViewModelFactory, the
// fragment kind) builds it from, under the names that factory uses.
typealias UploadViewModel = FilesViewModel
typealias FlowHost = Fragment
typealias FlowRepositoryImpl = GaltalorSession
typealias FlowRepository = DataSourceProvider
typealias DocumentService = EventTracker
typealias LocalStore = ActivityDependency
typealias SharedStore = FileKeyDeleter
typealias FileDependency = FileKeyDeleter

// The view model's deleteFileKeyUseCase dependency: the session whose stored payloads it manages.
class FileKeyDeleter(@JvmField val session: GaltalorSession)
