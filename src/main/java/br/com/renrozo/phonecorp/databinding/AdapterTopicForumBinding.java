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
 * Base type for adapter_topic_forum. The layout has no views or variables bound yet.
 */
public abstract class AdapterTopicForumBinding extends ViewDataBinding {

    protected AdapterTopicForumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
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
        return (AdapterTopicForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_topic_forum, null, false, component);
    }

    public static AdapterTopicForumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTopicForumBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterTopicForumBinding) bind(component, view, R.layout.adapter_topic_forum);
    }
}
