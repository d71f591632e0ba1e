// A card of the document-option list (TutorialCard in DocumentUploadFragment, ActionDialog in ProviderLambda): title, icon and the action of a tap.
package app.documents

class CardItem(@JvmField val title: Int, @JvmField val startIcon: Int, val onClick: () -> Unit) {
    val onAction: () -> Unit get() = onClick
}

typealias TutorialCard = CardItem
typealias ActionDialog = CardItem
