/*
 * Holds minimum and maximum width and height as plain integers, with no serialized-name
 * annotations on any property.
 */
package co.galtalor.sdk.core.remote_config.data.response

data class ScreenResolution(
    val minWidth: Int,
    val minHeight: Int,
    val maxWidth: Int,
    val maxHeight: Int,
)
