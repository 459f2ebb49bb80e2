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
 * Base type for adapter_public_contact. The layout has no views or variables bound yet.
 */
public abstract class AdapterPublicContactBinding extends ViewDataBinding {

    protected AdapterPublicContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterPublicContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_public_contact, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterPublicContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_public_contact, null, false, component);
    }

    public static AdapterPublicContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPublicContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterPublicContactBinding) bind(component, view, R.layout.adapter_public_contact);
    }
}
