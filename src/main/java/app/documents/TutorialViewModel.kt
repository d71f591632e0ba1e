// The tutorial's view-model chain under the names ProviderLambda uses: the same classes TutorialActivity casts to.
package app.documents

typealias TutorialViewModel = DocumentViewModel
typealias TutorialContentSource = documents.TutorialRepository
typealias TutorialViewModelFactory = ScreenViewModelFactory

// The manual-capture tutorial fragment under the name ProviderLambda's button lookup (index 5) casts to.
typealias InstructionsFragment = TutorialFragment
