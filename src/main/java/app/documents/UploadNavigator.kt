// Navigation of the SDK's fragment hosts: starting activities and showing fragments, under the names callers use.
package app.documents

import android.content.Intent

// One navigation interface under three names: NavigationManager (open/show) is its root and
// documents.NavigationManager (launch/navigate) a sub-interface.
interface UploadNavigator : NavigationManager {
    fun startFilePicker(intent: Intent)

    fun showFragment(fragment: BaseFragment<*>, tag: String)

    fun startActivity(intent: Intent)

    fun navigateTo(intent: Intent) = startFilePicker(intent)

    override fun navigate(intent: Intent) = startFilePicker(intent)

    override fun open(intent: Intent) = startFilePicker(intent)

    override fun show(fragment: BaseFragment<*>, tag: String) = showFragment(fragment, tag)

    fun navigate(fragment: BaseFragment<*>, tag: String) = showFragment(fragment, tag)

    fun navigateTo(fragment: BaseFragment<*>, tag: String) = showFragment(fragment, tag)
}
