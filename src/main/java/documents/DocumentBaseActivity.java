/*
 * The base activity for screens whose binding is named by a DocumentLayouts entry.
 */
package documents;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.documents.BaseActivity;
import kotlin.jvm.functions.Function1;

public abstract class DocumentBaseActivity<B extends ViewBinding> extends BaseActivity<B> {
    @SuppressWarnings("unchecked")
    public DocumentBaseActivity(DocumentLayouts layout) {
        super((Function1<? super LayoutInflater, ? extends B>) layout.inflater);
    }
}
