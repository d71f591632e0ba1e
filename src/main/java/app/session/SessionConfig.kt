package app.session

/** The customer's credentials and workflow sent with each verification request. */
open class SessionConfig @JvmOverloads constructor(
    val clientId: String = "",
    val clientSecret: String = "",
    val clientRegion: String = "",
    val workflowId: String = "",
    val appName: String = "",
    val appVersion: String = ""
)
