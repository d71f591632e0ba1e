/*
 * Base fragment that creates its view through a binding factory given to its constructor. s stores
 * and returns the binding's root; u clears the binding and sets H_3.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<VB extends ViewBinding> extends androidx.fragment.app.Fragment {
    public VB binding;
    public final Function3 bindingFactory;

    public BaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ?> factory) {
        this.bindingFactory = factory;
    }

    public final VB getViewBinding() {
        return binding;
    }

    @Override
    public final View s(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The factory receives the inflater, the parent and Boolean.FALSE as its three arguments.
        VB viewBinding = (VB) this.bindingFactory.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        this.binding = viewBinding;
        // Throws if the factory returned null, before getRoot is called.
        Intrinsics.checkNotNull(viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public final void u() {
        // binding is null after u, so subclasses may only use it between s and u.
        this.binding = null;
        H_3 = true;
    }
}
