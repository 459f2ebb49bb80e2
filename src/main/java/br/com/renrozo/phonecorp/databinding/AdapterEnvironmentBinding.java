/*
 * Abstract binding for the environment row that exposes only factory methods. The inflate variants
 * build the view from R.layout.adapter_environment and return its binding, and the bind variants
 * wrap a view that is already inflated. Overloads without a component pass DataBindingUtil's
 * default component and forward to the deprecated ones that take it directly. No view fields or
 * variables are declared, so callers reach only the root through the base class.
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
 * Base type for adapter_environment. The layout has no views or variables bound yet.
 */
public abstract class AdapterEnvironmentBinding extends ViewDataBinding {

    /**
     * Passes the local field count straight through; the concrete subclass supplies zero.
     */
    protected AdapterEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload so both paths share the single inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterEnvironmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_environment, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller must add the root to a parent
        // itself.
        return (AdapterEnvironmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_environment, null, false, component);
    }

    public static AdapterEnvironmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the adapter_environment layout id, so the view is expected to
        // come from that layout.
        return (AdapterEnvironmentBinding) bind(component, view, R.layout.adapter_environment);
    }
}
