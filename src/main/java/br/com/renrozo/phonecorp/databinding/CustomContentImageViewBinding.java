/*
 * Gives callers a typed handle on the custom_content_image_view layout, either by inflating it
 * fresh or by wrapping a view already inflated from it. The overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads that take one.
 * Those pass the layout id to ViewDataBinding and cast the result back to this type.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.renrozo.phonecorp.R;

/**
 * Base type for custom_content_image_view. The layout has no views or variables bound yet.
 */
public abstract class CustomContentImageViewBinding extends ViewDataBinding {

    /**
     * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps for the
     * subclass.
     */
    protected CustomContentImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static CustomContentImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomContentImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CustomContentImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_content_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static CustomContentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomContentImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the new root is not placed in any
        // container.
        return (CustomContentImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_content_image_view, null, false, component);
    }

    public static CustomContentImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomContentImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomContentImageViewBinding) bind(component, view, R.layout.custom_content_image_view);
    }
}
