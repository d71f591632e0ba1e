/*
 * The base activity under the name the flow manager screen uses.
 */
package app.documents;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class ViewBindingActivity<B extends ViewBinding> extends BaseActivity<B> {
    public ViewBindingActivity(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        super(bindingInflater);
    }
}
