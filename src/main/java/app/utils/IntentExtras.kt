// Kotlin extension spellings of IntentExtraReader on an Intent.
package app.utils

import android.content.Intent
import app.integrity.IntentExtraReader

fun <T> Intent.read(key: String, cls: Class<T>): T? = IntentExtraReader.read(this, key, cls)

fun <T> Intent.readSerializable(key: String, cls: Class<T>): T? = IntentExtraReader.read(this, key, cls)
