// Stand-in for androidx.core.view.ViewKt's isVisible extension (AndroidX AAR can't be used here).
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
