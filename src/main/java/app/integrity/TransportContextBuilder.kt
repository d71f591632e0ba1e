package app.integrity

// The session factory under the name LazyFragmentValue uses (create).
typealias TransportContextBuilder = SessionProvider
