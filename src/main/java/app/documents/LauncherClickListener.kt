// ClickActionListener under the name the PDF-pick button uses (action 4: launch the picker for application/pdf).
package app.documents

typealias LauncherClickListener = ClickActionListener
