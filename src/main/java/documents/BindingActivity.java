/*
 * The base activity under the name the side selector screen uses.
 */
package documents;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.documents.BaseActivity;
import kotlin.jvm.functions.Function1;

public abstract class BindingActivity<B extends ViewBinding> extends BaseActivity<B> {
    public BindingActivity(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        super(bindingInflater);
    }
}
