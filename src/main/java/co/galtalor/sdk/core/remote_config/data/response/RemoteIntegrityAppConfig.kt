/*
 * Gson-mapped integrity settings: an enabled switch and a project number parsed as Long.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class RemoteIntegrityAppConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("project")
    val projectNumber: Long
)
