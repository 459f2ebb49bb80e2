/*
 * Abstract binding for the reaction row. It exposes its name and reaction text views as public
 * final fields, set once in the constructor from views the concrete subclass supplies. No
 * variables are declared, so callers write to the two views directly. The inflate variants build
 * the view from R.layout.adapter_reaction and the bind variants wrap an existing one, with the
 * default-component overloads forwarding to the deprecated ones that take a component.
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
 * Base type for adapter_reaction: its views with an id; no variables.
 */
public abstract class AdapterReactionBinding extends ViewDataBinding {
    /**
     * Marked non-null, so the layout is expected to contain both of these views.
     */
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvReaction;

    /**
     * Both parameters are TextViews, so passing them in the wrong order would compile but show
     * names in the reaction view and the reverse.
     */
    protected AdapterReactionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvName
            , android.widget.TextView tvReaction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvReaction = tvReaction;
    }

    @NonNull
    public static AdapterReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so all inflation goes through one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return (AdapterReactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_reaction, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller places the root.
        return (AdapterReactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_reaction, null, false, component);
    }

    public static AdapterReactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterReactionBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the adapter_reaction layout id, so the view must come from that
        // layout.
        return (AdapterReactionBinding) bind(component, view, R.layout.adapter_reaction);
    }
}
