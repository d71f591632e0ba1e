package app.share

/** The share FileProvider authority is ProviderLambda index 0. */
typealias AuthorityInitializer = app.provider.ProviderLambda
