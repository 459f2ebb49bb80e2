/*
 * Abstract binding type for the deep link manager layout, with typed entry points that inflate the
 * layout or wrap a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_deep_link_manager, and the ones without a component
 * argument pass DataBindingUtil's default component.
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
 * Base type for activity_deep_link_manager. The layout has no views or variables bound yet.
 */
public abstract class ActivityDeepLinkManagerBinding extends ViewDataBinding {

    protected ActivityDeepLinkManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The Impl subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityDeepLinkManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeepLinkManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDeepLinkManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deep_link_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeepLinkManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload below, which passes no parent and attachToRoot false, so the root's
        // XML layout params are not applied to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeepLinkManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDeepLinkManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deep_link_manager, null, false, component);
    }

    public static ActivityDeepLinkManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeepLinkManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_deep_link_manager; it is
        // handed on together with that layout id.
        return (ActivityDeepLinkManagerBinding) bind(component, view, R.layout.activity_deep_link_manager);
    }
}
