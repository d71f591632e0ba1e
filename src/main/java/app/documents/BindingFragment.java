/*
 * The binding fragment base under the name the welcome fragment uses.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public abstract class BindingFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    public BindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ?> factory) {
        super(factory);
    }
}
