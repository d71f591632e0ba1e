package app.version

/** A major.minor.patch version (ProviderLambda index 1 packs it into one comparable number). */
data class SemanticVersion(val major: Int, val minor: Int, val patch: Int)
