package app.documents

// The capture view models' dependencies under the names ViewModelFactory (manual capture) and
// TwoDependencyViewModelFactory (automatic capture, side selector) build them by.
typealias CaptureRepositoryImpl = CaptureHandlerImpl
typealias CaptureRepository = BitmapEncoder
typealias CaptureHandler = BitmapEncoder
typealias CaptureNavigation = DocumentVerifier
typealias PictureStorage = DocumentVerifier
typealias CpfProvider = DocTypeHolder
typealias SideDependency = SessionHolder
