/*
 * Uploads every file source concurrently in the caller's scope, pairing item i with imageFiles[i],
 * and waits for all the results. All uploads share one callback list.
 */
package app.documents

import app.model.DocumentType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.uploadFiles(
    fileSources: ResultWrapper,
    imageFiles: ArrayList<File>,
    dataSource: LivenessFrameUploader,
    livenessToken: String,
    callback: ArrayList<Pair<Int, String?>>
): List<Any> {
    return fileSources.items.mapIndexed { index, fileSource ->
        val assetForUpload = imageFiles[index]
        // imageFiles must be at least as long as items, or the indexing throws
        // IndexOutOfBoundsException; with no items, an empty list is returned without awaiting.
        async { dataSource.fetchUploadErrors(livenessToken, fileSource.name, assetForUpload, callback) }
    }.run { if (isNotEmpty()) awaitAll() else listOf() }
}
