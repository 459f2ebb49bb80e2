/*
 * Base binding for the fragment_custom layout, which exposes no views and no variables and only
 * offers static ways to get an instance. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.fragment_custom. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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
 * Base type for fragment_custom. The layout has no views or variables bound yet.
 */
public abstract class FragmentCustomBinding extends ViewDataBinding {

    /**
     * The count of observed local fields goes straight to ViewDataBinding;
     * FragmentCustomBindingImpl passes 0 because it observes none.
     */
    protected FragmentCustomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // view to a container itself.
        return (FragmentCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom, null, false, component);
    }

    public static FragmentCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_custom instead of inflating a new one.
        return (FragmentCustomBinding) bind(component, view, R.layout.fragment_custom);
    }
}
