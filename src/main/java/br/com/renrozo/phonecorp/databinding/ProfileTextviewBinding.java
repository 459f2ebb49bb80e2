/*
 * Gives the profile_textview layout a binding type with no view fields, plus static factories that
 * inflate the layout or bind an existing tree of it. Each factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.profile_textview. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which hold
 * the layout id.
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
 * Base type for profile_textview. The layout has no views or variables bound yet.
 */
public abstract class ProfileTextviewBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable objects watched. It is forwarded unchanged to
     * ViewDataBinding.
     */
    protected ProfileTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProfileTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileTextviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_textview, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProfileTextviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_textview, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from profile_textview instead of creating one.
     */
    public static ProfileTextviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileTextviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileTextviewBinding) bind(component, view, R.layout.profile_textview);
    }
}
