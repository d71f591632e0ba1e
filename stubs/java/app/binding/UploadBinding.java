// Stand-in for androidx.viewbinding.ViewBinding under the name app.binding.UploadBinding.
package app.binding;

import androidx.viewbinding.ViewBinding;

public interface UploadBinding extends ViewBinding {
}
