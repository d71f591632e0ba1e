package app.documents

// The TLS setup TrustManagerProvider.SSL_CONFIG supplies; the SDK's clients use the platform's.
class SslConfig
