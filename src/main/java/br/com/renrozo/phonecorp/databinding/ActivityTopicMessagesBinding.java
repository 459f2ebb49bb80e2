/*
 * Exposes the four id-bearing views of activity_topic_messages as public final fields that the
 * protected constructor sets once. These include the RecyclerView rvMessages and the reply
 * EditText. Instances come from the static inflate and bind methods. Each overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and defers to a deprecated one that
 * passes R.layout.activity_topic_messages to ViewDataBinding and casts the returned binding.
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
 * Base type for activity_topic_messages: its views with an id; no variables.
 */
public abstract class ActivityTopicMessagesBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSend;
    @NonNull
    public final android.widget.EditText etReply;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessages;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The order btnSend, etReply, rvMessages, toolbar matches slots 1 to 4 as the implementing
     * class passes them. Each parameter has a different type, so a reordering without updating
     * that class fails to compile.
     */
    protected ActivityTopicMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnSend
            , android.widget.EditText etReply
            , androidx.recyclerview.widget.RecyclerView rvMessages
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount is forwarded unchanged; the implementing class passes 0, having no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etReply = etReply;
        this.rvMessages = rvMessages;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityTopicMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return (ActivityTopicMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_messages, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityTopicMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_messages, null, false, component);
    }

    public static ActivityTopicMessagesBinding bind(@NonNull View view) {
        // Binds an existing view tree of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicMessagesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicMessagesBinding) bind(component, view, R.layout.activity_topic_messages);
    }
}
