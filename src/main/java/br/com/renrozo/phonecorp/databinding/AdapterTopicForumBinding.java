/*
 * Declares the binding type for adapter_topic_forum: one ImageView and four TextViews reached by
 * id, plus inflate and bind factories. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that inflate or bind
 * R.layout.adapter_topic_forum and cast the result. The view fields are final and are set once, by
 * the subclass constructor, from the slots mapBindings fills.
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
 * Base type for adapter_topic_forum: its views with an id; no variables.
 */
public abstract class AdapterTopicForumBinding extends ViewDataBinding {
    /**
     * The only ImageView here. AdapterTopicForumBindingImpl takes it from slot 1.
     */
    @NonNull
    public final android.widget.ImageView ivUnread;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvLastReply;
    @NonNull
    public final android.widget.TextView tvReplies;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameter order must match the slots the subclass casts: bindings[1] is the ImageView,
     * then tv_author, tv_last_reply, tv_replies and tv_title in slots 2 to 5. Moving the ImageView
     * breaks its cast, and reordering the TextViews swaps which view each field names without any
     * error.
     */
    protected AdapterTopicForumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivUnread
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvLastReply
            , android.widget.TextView tvReplies
            , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is 0 as passed by AdapterTopicForumBindingImpl, since no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUnread = ivUnread;
        this.tvAuthor = tvAuthor;
        this.tvLastReply = tvLastReply;
        this.tvReplies = tvReplies;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterTopicForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTopicForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterTopicForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_topic_forum, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterTopicForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterTopicForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached, with no parent, so the caller adds binding.getRoot() where it
        // belongs.
        return (AdapterTopicForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_topic_forum, null, false, component);
    }

    public static AdapterTopicForumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTopicForumBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an adapter_topic_forum layout.
        return (AdapterTopicForumBinding) bind(component, view, R.layout.adapter_topic_forum);
    }
}
