package bridge

import android.view.View

/** Tells whether a view is one that the matcher stands for. */
interface ViewMatcher {
    fun matches(view: View): Boolean
}
