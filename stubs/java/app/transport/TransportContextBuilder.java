// Stand-in for androidx.lifecycle.ViewModelProvider under the name app.transport.TransportContextBuilder.
package app.transport;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class TransportContextBuilder extends ViewModelProvider {
    public TransportContextBuilder(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
