package documents

/** What the capture screens' integrity check looks at: an attached debugger and known hooking frameworks. */
object IntegrityOptions {
    @JvmField var allowDebugger = false
    @JvmField val hookClasses = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")
}
