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
 * Base type for fragment_podcast_player. The layout has no views or variables bound yet.
 */
public abstract class FragmentPodcastPlayerBinding extends ViewDataBinding {

    protected FragmentPodcastPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPodcastPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_player, null, false, component);
    }

    public static FragmentPodcastPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPodcastPlayerBinding) bind(component, view, R.layout.fragment_podcast_player);
    }
}
