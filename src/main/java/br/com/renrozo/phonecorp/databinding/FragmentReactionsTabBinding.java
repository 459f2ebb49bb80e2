/*
 * Defines the binding base type for fragment_reactions_tab, with final references to a
 * RecyclerView and a TextView. A concrete subclass passes both into the constructor after mapping
 * them by id. The static factories inflate or bind R.layout.fragment_reactions_tab and cast the
 * result to this type. The overloads without a component fall back to DataBindingUtil's default
 * component.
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
 * Base type for fragment_reactions_tab: its views with an id; no variables.
 */
public abstract class FragmentReactionsTabBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReactions;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * rvReactions and tvEmpty are taken by position. A subclass must pass them in this order, or
     * the two fields would hold each other's view.
     */
    protected FragmentReactionsTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvReactions
            , android.widget.TextView tvEmpty
    ) {
        // The base ViewDataBinding is set up before the final view fields are assigned, and those
        // fields never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReactions = rvReactions;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static FragmentReactionsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReactionsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_reactions_tab under root, attaching only when attachToRoot is
        // true. The cast expects the binding for that layout to be this type.
        return (FragmentReactionsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reactions_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReactionsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReactionsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout's root params are not built from a container, so the
        // caller supplies params when attaching the view.
        return (FragmentReactionsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reactions_tab, null, false, component);
    }

    public static FragmentReactionsTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReactionsTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_reactions_tab; any other root would not give
        // this binding type.
        return (FragmentReactionsTabBinding) bind(component, view, R.layout.fragment_reactions_tab);
    }
}
