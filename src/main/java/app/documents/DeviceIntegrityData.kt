package app.documents

/**
 * The device's Play Integrity outcome: the token, or the issue code (2 throttled, 3 failed after
 * retries, 5 no nonce) with the API's raw error code. Uploads send it as itgp {t0, gic, ecgpi}.
 */
data class DeviceIntegrityData(
    @JvmField val packageName: String?,
    val issueCode: Int?,
    val token: String?,
    val issuesRawValue: Int?
) {
    @JvmField val t0: String? = token
    @JvmField val gic: Int? = issueCode
    @JvmField val ecgpi: Int? = issuesRawValue
    // The names FileUploader reads.
    @JvmField val integrityToken: String? = token
    @JvmField val errorCode: Int? = issueCode
    @JvmField val integrityErrorCode: Int? = issuesRawValue
    val appVerdict: Int? get() = issueCode
    val deviceVerdict: Int? get() = issuesRawValue
}
