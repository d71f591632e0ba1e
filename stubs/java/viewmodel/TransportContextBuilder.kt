// Stand-in for androidx.lifecycle.ViewModelProvider under the name viewmodel.TransportContextBuilder (Kotlin: callers name the owner argument).
package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class TransportContextBuilder(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) :
    ViewModelProvider(owner, factory)
