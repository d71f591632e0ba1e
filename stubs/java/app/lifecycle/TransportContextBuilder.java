// Stand-in for androidx.lifecycle.ViewModelProvider under the name app.lifecycle.TransportContextBuilder.
package app.lifecycle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class TransportContextBuilder extends ViewModelProvider {
    public static final ViewModelProvider.Companion companion = ViewModelProvider.Companion;

    public TransportContextBuilder(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
