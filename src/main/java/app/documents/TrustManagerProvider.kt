/*
 * Supplies a trust manager as a no-argument function, with two shared instances choosing the
 * variant. Variant 0 builds an SslConfig. Any other variant returns the first X509TrustManager
 * from the platform's default TrustManagerFactory.
 */
package app.documents

import java.security.KeyStore
import java.util.NoSuchElementException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustManagerProvider(
    private val variant: Int
) : kotlin.jvm.functions.Function0<Any?> {
    companion object {

        @kotlin.jvm.JvmField
        val SSL_CONFIG: TrustManagerProvider = TrustManagerProvider(0)

        @kotlin.jvm.JvmField
        val SYSTEM_DEFAULT: TrustManagerProvider = TrustManagerProvider(1)
    }

    override fun invoke(): Any? {
        return when (this.variant) {
            0 -> SslConfig()

            else ->
                run {
                    val algorithm = TrustManagerFactory.getDefaultAlgorithm()
                    val factory = TrustManagerFactory.getInstance(algorithm)
                    // A null KeyStore makes the factory fall back to the system's default trusted
                    // certificates.
                    factory.init(null as KeyStore?)

                    for (element in factory.getTrustManagers()) {
                        if (element is X509TrustManager) {
                            return element
                        }
                    }
                    // Reached only when the default factory offers no X509TrustManager.
                    throw NoSuchElementException("Array contains no element matching the predicate.")
                }
        }
    }
}
