/*
 * Exposes the reactions screen's toolbar and a FrameLayout container, and offers static factories
 * for an instance. inflate routes through ViewDataBinding.inflateInternal with
 * R.layout.activity_reactions, and bind wraps an already inflated view; the shorter overloads only
 * add DataBindingUtil's default component.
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
 * Base type for activity_reactions: its views with an id; no variables.
 */
public abstract class ActivityReactionsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Typed as FrameLayout, so the layout must declare container_reactions with that class for the
     * subclass cast to work.
     */
    @NonNull
    public final android.widget.FrameLayout containerReactions;

    /**
     * Called only by a subclass, which supplies views it has found; the count goes to
     * ViewDataBinding for observed-field tracking.
     */
    protected ActivityReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.FrameLayout containerReactions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.containerReactions = containerReactions;
    }

    @NonNull
    public static ActivityReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params and
        // the tree stays detached.
        return (ActivityReactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reactions, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityReactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reactions, null, false, component);
    }

    public static ActivityReactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReactionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding by layout id lets the library pick the matching subclass for an existing view.
        return (ActivityReactionsBinding) bind(component, view, R.layout.activity_reactions);
    }
}
