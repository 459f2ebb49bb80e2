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
 * Base type for adapter_podcast_episode. The layout has no views or variables bound yet.
 */
public abstract class AdapterPodcastEpisodeBinding extends ViewDataBinding {

    protected AdapterPodcastEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterPodcastEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_podcast_episode, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterPodcastEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_podcast_episode, null, false, component);
    }

    public static AdapterPodcastEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPodcastEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterPodcastEpisodeBinding) bind(component, view, R.layout.adapter_podcast_episode);
    }
}
