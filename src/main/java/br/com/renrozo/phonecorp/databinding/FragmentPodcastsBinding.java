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
 * Base type for fragment_podcasts. The layout has no views or variables bound yet.
 */
public abstract class FragmentPodcastsBinding extends ViewDataBinding {

    protected FragmentPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcasts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPodcastsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcasts, null, false, component);
    }

    public static FragmentPodcastsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPodcastsBinding) bind(component, view, R.layout.fragment_podcasts);
    }
}
