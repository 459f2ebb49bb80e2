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
 * Base type for fragment_forum. The layout has no views or variables bound yet.
 */
public abstract class FragmentForumBinding extends ViewDataBinding {

    protected FragmentForumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forum, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forum, null, false, component);
    }

    public static FragmentForumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForumBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentForumBinding) bind(component, view, R.layout.fragment_forum);
    }
}
