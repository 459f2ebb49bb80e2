/*
 * Gives the profile_image_view layout a binding type with no view fields, plus static factories
 * that inflate the layout or bind a tree already inflated from it. All factories route to
 * ViewDataBinding.inflateInternal or bind with R.layout.profile_image_view. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated ones, so the
 * layout id appears only in those.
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
 * Base type for profile_image_view. The layout has no views or variables bound yet.
 */
public abstract class ProfileImageViewBinding extends ViewDataBinding {

    /**
     * _localFieldCount counts the observable objects tracked. A subclass passes it straight
     * through to ViewDataBinding.
     */
    protected ProfileImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProfileImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProfileImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_image_view, null, false, component);
    }

    /**
     * Binds an existing profile_image_view tree rather than inflating a new one.
     */
    public static ProfileImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileImageViewBinding) bind(component, view, R.layout.profile_image_view);
    }
}
