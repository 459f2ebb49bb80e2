/*
 * Base binding for fragment_podcast_details that exposes the cover image, the title and
 * description text, a progress bar and the episode list as public final fields. The layout
 * declares no variables, so callers set these views directly after inflating. All inflate and bind
 * overloads resolve to R.layout.fragment_podcast_details. The ones without a component hand
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one.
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
 * Base type for fragment_podcast_details: its views with an id; no variables.
 */
public abstract class FragmentPodcastDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPodcastCover;
    @NonNull
    public final android.widget.TextView tvPodcastTitle;
    @NonNull
    public final android.widget.TextView tvPodcastDescription;
    @NonNull
    public final android.widget.ProgressBar progressEpisodes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEpisodes;

    /**
     * The arguments arrive in slot order 1 to 5 from the subclass. Reordering either side puts
     * views in the wrong fields or makes the casts throw ClassCastException.
     */
    protected FragmentPodcastDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivPodcastCover
            , android.widget.TextView tvPodcastTitle
            , android.widget.TextView tvPodcastDescription
            , android.widget.ProgressBar progressEpisodes
            , androidx.recyclerview.widget.RecyclerView rvEpisodes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPodcastCover = ivPodcastCover;
        this.tvPodcastTitle = tvPodcastTitle;
        this.tvPodcastDescription = tvPodcastDescription;
        this.progressEpisodes = progressEpisodes;
        this.rvEpisodes = rvEpisodes;
    }

    @NonNull
    public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root; either way the binding
        // wraps the inflated layout's own views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (FragmentPodcastDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_details, null, false, component);
    }

    public static FragmentPodcastDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from this layout rather than inflating a new one.
        return (FragmentPodcastDetailsBinding) bind(component, view, R.layout.fragment_podcast_details);
    }
}
