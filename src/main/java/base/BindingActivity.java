/*
 * The base activity under the name the manual document capture screen uses; it also keeps the
 * document type being captured.
 */
package base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class BindingActivity<B extends ViewBinding> extends app.documents.BaseActivity<B> implements app.capture.CaptureHost {
    public app.model.DocumentType documentType;

    public BindingActivity(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        super(bindingInflater);
    }
}
