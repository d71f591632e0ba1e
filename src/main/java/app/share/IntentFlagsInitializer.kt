package app.share

import android.app.PendingIntent
import android.os.Build

/** The PendingIntent flag the chooser callback needs: mutable from API 31, when the system fills in the chosen target. */
object IntentFlagsInitializer : () -> Int {
    override fun invoke(): Int = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
}
