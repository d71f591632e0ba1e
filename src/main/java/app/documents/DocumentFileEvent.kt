package app.documents

import android.net.Uri

/** A file picked for a document upload: where it is, its name and size, its category and the source kind. */
data class DocumentFileEvent(val uri: Uri?, val name: String?, val size: Int, val category: String?, val kind: Int)
