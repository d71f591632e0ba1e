package app.concurrent

import android.util.Base64
import challenges.ChallengeSource
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * A named SDK key (version [version]) that signs local challenges: the value is the web-safe
 * Base64 HMAC-SHA256 of the base, so whoever holds the key can check it.
 */
data class TaggedKey(val key: String, val version: Int) : ChallengeSource {
    override fun generateChallenge(context: String, input: String, sample: String): Pair<String, String> {
        val base = "$version|$context|$input|$sample|${System.currentTimeMillis()}"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        return Pair(Base64.encodeToString(mac.doFinal(base.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), base)
    }
}
