// The SDK session: one id and its start time, created together on first use and cleared together.
package app.integrity

/**
 * Java reads and writes the fields uuid/timestamp; Kotlin callers also use the other names
 * (sessionId, createdAt, sessionTimestamp, and RequestSession for the object), which are
 * the same two values.
 */
object SessionIds {
    @JvmField
    var uuid: String? = null

    @JvmField
    var timestamp: String? = null

    var sessionId: String?
        get() = uuid
        set(value) {
            uuid = value
        }

    var createdAt: String?
        get() = timestamp
        set(value) {
            timestamp = value
        }

    var sessionTimestamp: String?
        get() = timestamp
        set(value) {
            timestamp = value
        }

    /** Creates the id and its time together when either is missing. */
    fun load() {
        if (timestamp == null || uuid == null) {
            uuid = java.util.UUID.randomUUID().toString()
            timestamp = System.currentTimeMillis().toString()
        }
    }
}

// The session under the name the integrity check reads it by.
typealias SessionInfo = SessionIds
