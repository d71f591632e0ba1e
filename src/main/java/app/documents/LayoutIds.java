/*
 * Fragment layouts by name, each as the three-argument inflate function BaseFragment takes.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

public final class LayoutIds {
    public static final Function3<LayoutInflater, ViewGroup, Boolean, UploadBindingImpl> DOCUMENT_UPLOAD = UploadBindingImpl::inflate;

    private LayoutIds() {
    }
}
