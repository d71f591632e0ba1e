// The SDK session: one id and its start time, created together on first use and cleared together.
package app.integrity

object SessionIds {
    @JvmField
    var uuid: String? = null

    @JvmField
    var timestamp: String? = null

    /** Creates the id and its time together when either is missing. */
    fun load() {
        if (timestamp == null || uuid == null) {
            uuid = java.util.UUID.randomUUID().toString()
            timestamp = System.currentTimeMillis().toString()
        }
    }
}
