/*
 * Declares the binding type for adapter_topic_message, exposing three TextViews by id, together
 * with inflate and bind factories. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate. The delegates inflate or bind
 * R.layout.adapter_topic_message and cast the result to this type. The subclass constructor
 * assigns the final view fields once.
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
 * Base type for adapter_topic_message: its views with an id; no variables.
 */
public abstract class AdapterTopicMessageBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the bindings array by AdapterTopicMessageBindingImpl.
     */
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMessage;

    /**
     * The parameters follow the slot order the subclass uses: tvAuthor from slot 1, tvDate from 2
     * and tvMessage from 3. All are TextViews, so a reordering would swap the fields without
     * failing.
     */
    protected AdapterTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvDate
            , android.widget.TextView tvMessage
    ) {
        // AdapterTopicMessageBindingImpl passes 0 for _localFieldCount, because nothing observable
        // is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAuthor = tvAuthor;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static AdapterTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When attachToRoot is false, root only provides layout parameters.
        return (AdapterTopicMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_topic_message, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterTopicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add binding.getRoot() to
        // the view tree.
        return (AdapterTopicMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_topic_message, null, false, component);
    }

    public static AdapterTopicMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTopicMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of an adapter_topic_message layout.
        return (AdapterTopicMessageBinding) bind(component, view, R.layout.adapter_topic_message);
    }
}
