package app.session

/** What SuspendTask kind 1 runs against: the store of the session ids it loads. */
class IntegrityContext(@JvmField val store: Any?)
