/*
 * Asks the files endpoint, using the stored auth key, for fileCount upload URLs.
 */
package app.documents

internal suspend
    fun UploadRequests.fetchUploadUrls(fileCount: Int, documentType: String) = filesEndpoints.getFileUploadUrls(authKey, fileCount, documentType)
