// A card of the document-option list (DocumentUploadFragment) or of an action dialog (ProviderLambda): title, icon and the action of a tap.
package app.documents

class CardItem(@JvmField val title: Int, @JvmField val startIcon: Int, val onClick: () -> Unit) {
    val onAction: () -> Unit get() = onClick
}
