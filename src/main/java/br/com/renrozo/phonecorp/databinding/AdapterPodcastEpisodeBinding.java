/*
 * Abstract binding for the podcast-episode row. It exposes the episode title, date and duration
 * text views as public final fields, set once in the constructor. The concrete subclass locates
 * the views and passes them in, and callers fill them directly, since there are no variables to
 * bind. The inflate variants build the view from R.layout.adapter_podcast_episode and the bind
 * variants wrap an existing one, with the default-component overloads forwarding to the deprecated
 * ones.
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
 * Base type for adapter_podcast_episode: its views with an id; no variables.
 */
public abstract class AdapterPodcastEpisodeBinding extends ViewDataBinding {
    /**
     * Marked non-null, so the layout is expected to contain each of these three ids.
     */
    @NonNull
    public final android.widget.TextView tvEpisodeTitle;
    @NonNull
    public final android.widget.TextView tvEpisodeDate;
    @NonNull
    public final android.widget.TextView tvEpisodeDuration;

    /**
     * The subclass passes views in this order. All three are TextViews, so a swap would compile
     * yet route date or duration text into the wrong view.
     */
    protected AdapterPodcastEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvEpisodeTitle
            , android.widget.TextView tvEpisodeDate
            , android.widget.TextView tvEpisodeDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvEpisodeDate = tvEpisodeDate;
        this.tvEpisodeDuration = tvEpisodeDuration;
    }

    @NonNull
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return (AdapterPodcastEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_podcast_episode, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller places the root.
        return (AdapterPodcastEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_podcast_episode, null, false, component);
    }

    public static AdapterPodcastEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPodcastEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the adapter_podcast_episode layout id, so the view must come
        // from that layout.
        return (AdapterPodcastEpisodeBinding) bind(component, view, R.layout.adapter_podcast_episode);
    }
}
