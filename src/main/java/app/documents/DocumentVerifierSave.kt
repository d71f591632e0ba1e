package app.documents

import app.model.DocumentType
import java.io.IOException

/** DocumentVerifier.saveDocument under the name the capture view models call; a failed write throws. */
suspend fun DocumentVerifier.save(bytes: ByteArray, type: DocumentType) {
    if (saveDocument(bytes, type) == false) throw IOException("Could not save the $type picture")
}
