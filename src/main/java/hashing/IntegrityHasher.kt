package hashing

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Hash of a picture's bytes under the integrity challenge: hex HMAC-SHA256 keyed by the challenge. */
object IntegrityHasher {
    @JvmStatic
    fun hash(bytes: ByteArray, challenge: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(challenge.toByteArray(), "HmacSHA256")) }
        return mac.doFinal(bytes).joinToString("") { "%02x".format(it) }
    }
}
