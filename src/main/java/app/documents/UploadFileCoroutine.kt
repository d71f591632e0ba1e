/*
 * Keeps the arguments for one buffer upload and, when invoked, passes them to the repository's
 * files endpoint, returning its result.
 */
package app.documents

import okhttp3.RequestBody

internal class UploadFileCoroutine(
    private val repository: UploadRequests,
    private val path: String,
    private val fileName: String,
    private val requestBody: RequestBody
) {

    suspend operator fun invoke() =
        repository.filesEndpoints.uploadFileBuffer(path, fileName, requestBody)
}
