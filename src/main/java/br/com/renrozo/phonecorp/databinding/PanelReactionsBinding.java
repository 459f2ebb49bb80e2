/*
 * Defines the binding base type for panel_reactions. It holds final references to eight views: a
 * summary row with three text views, and an options row with three buttons. A concrete subclass
 * supplies them to the constructor after mapping them by id. The static factories inflate or bind
 * R.layout.panel_reactions and cast the result to this type. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Base type for panel_reactions: its views with an id; no variables.
 */
public abstract class PanelReactionsBinding extends ViewDataBinding {
    /**
     * llSummary and llReactionOptions are the two LinearLayout containers. The text views and
     * buttons declared after each are separate fields, not reached through the container.
     */
    @NonNull
    public final android.widget.LinearLayout llSummary;
    @NonNull
    public final android.widget.TextView tvTopReactions;
    @NonNull
    public final android.widget.TextView tvTotalReactions;
    @NonNull
    public final android.widget.TextView tvComments;
    @NonNull
    public final android.widget.LinearLayout llReactionOptions;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReact;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnComment;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnShare;

    /**
     * The eight views are taken by position. Several share a type, such as three TextViews and
     * three MaterialButtons, so a swapped argument would compile and bind the wrong widget.
     */
    protected PanelReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llSummary
            , android.widget.TextView tvTopReactions
            , android.widget.TextView tvTotalReactions
            , android.widget.TextView tvComments
            , android.widget.LinearLayout llReactionOptions
            , com.google.android.material.button.MaterialButton btnReact
            , com.google.android.material.button.MaterialButton btnComment
            , com.google.android.material.button.MaterialButton btnShare
    ) {
        // Sets up the base ViewDataBinding first, then fixes each final field once for the life of
        // the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.llSummary = llSummary;
        this.tvTopReactions = tvTopReactions;
        this.tvTotalReactions = tvTotalReactions;
        this.tvComments = tvComments;
        this.llReactionOptions = llReactionOptions;
        this.btnReact = btnReact;
        this.btnComment = btnComment;
        this.btnShare = btnShare;
    }

    @NonNull
    public static PanelReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PanelReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.panel_reactions under root, attaching only when attachToRoot is true.
        // The cast expects that layout's binding to be this type.
        return (PanelReactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.panel_reactions, root, attachToRoot, component);
    }

    @NonNull
    public static PanelReactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PanelReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no container builds the root's layout params, so the caller provides
        // them when attaching the view.
        return (PanelReactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.panel_reactions, null, false, component);
    }

    public static PanelReactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PanelReactionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from panel_reactions instead of inflating a new one.
        return (PanelReactionsBinding) bind(component, view, R.layout.panel_reactions);
    }
}
