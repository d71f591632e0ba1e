package app.sharing

/** The share_plus Share role of GaltalorSharePlugin (variant 4). */
typealias SharePlugin = GaltalorSharePlugin
