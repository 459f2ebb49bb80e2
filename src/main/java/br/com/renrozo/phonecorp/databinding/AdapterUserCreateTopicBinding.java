/*
 * Declares the binding type for adapter_user_create_topic with its inflate and bind factories. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * overloads that inflate or bind R.layout.adapter_user_create_topic and cast the result. The
 * layout exposes no views by id, so the type holds no view fields.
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
 * Base type for adapter_user_create_topic. The layout has no views or variables bound yet.
 */
public abstract class AdapterUserCreateTopicBinding extends ViewDataBinding {

    /**
     * There are no views to store, so the arguments go straight to ViewDataBinding.
     */
    protected AdapterUserCreateTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterUserCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUserCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only lends
        // its layout parameters.
        return (AdapterUserCreateTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_user_create_topic, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUserCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUserCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller places binding.getRoot() itself.
        return (AdapterUserCreateTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_user_create_topic, null, false, component);
    }

    public static AdapterUserCreateTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUserCreateTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an adapter_user_create_topic layout.
        return (AdapterUserCreateTopicBinding) bind(component, view, R.layout.adapter_user_create_topic);
    }
}
