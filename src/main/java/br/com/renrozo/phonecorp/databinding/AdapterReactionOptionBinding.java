/*
 * Declares the binding type for adapter_reaction_option and the factories that produce it. Each
 * inflate or bind overload without a component argument forwards to the one that takes a
 * component, passing DataBindingUtil's default component. Those overloads then inflate or bind
 * against R.layout.adapter_reaction_option and cast the result to this type. The only view held is
 * tvOption, which the subclass constructor supplies.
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
 * Base type for adapter_reaction_option: its views with an id; no variables.
 */
public abstract class AdapterReactionOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvOption;

    protected AdapterReactionOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvOption
    ) {
        // _localFieldCount is the number of observable slots the subclass tracks;
        // AdapterReactionOptionBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOption = tvOption;
    }

    @NonNull
    public static AdapterReactionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReactionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // getRoot() to the parent itself.
        return (AdapterReactionOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_reaction_option, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterReactionOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReactionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached, so the caller must add binding.getRoot()
        // to a container.
        return (AdapterReactionOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_reaction_option, null, false, component);
    }

    public static AdapterReactionOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterReactionOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an adapter_reaction_option layout.
        return (AdapterReactionOptionBinding) bind(component, view, R.layout.adapter_reaction_option);
    }
}
