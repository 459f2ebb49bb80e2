/*
 * Base binding for fragment_podcast_player that exposes eight views. They are the cover image, the
 * podcast and episode titles, the episode description, a seek bar with position and duration
 * labels, and a play/pause button. The constructor assigns each public final field once, and with
 * no declared variables the calling code updates these views directly. Every inflate and bind
 * overload resolves to R.layout.fragment_podcast_player, and those without a component delegate
 * with DataBindingUtil.getDefaultComponent().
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
 * Base type for fragment_podcast_player: its views with an id; no variables.
 */
public abstract class FragmentPodcastPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPodcastCover;
    @NonNull
    public final android.widget.TextView tvPodcastTitle;
    @NonNull
    public final android.widget.TextView tvEpisodeTitle;
    @NonNull
    public final android.widget.TextView tvEpisodeDescription;
    @NonNull
    public final android.widget.SeekBar seekPosition;
    @NonNull
    public final android.widget.TextView tvPosition;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.ImageButton btnPlayPause;

    /**
     * The views arrive in slot order 1 to 8 from the subclass. Adding a view needs a new parameter
     * and field here and a matching slot and cast in the subclass.
     */
    protected FragmentPodcastPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivPodcastCover
            , android.widget.TextView tvPodcastTitle
            , android.widget.TextView tvEpisodeTitle
            , android.widget.TextView tvEpisodeDescription
            , android.widget.SeekBar seekPosition
            , android.widget.TextView tvPosition
            , android.widget.TextView tvDuration
            , android.widget.ImageButton btnPlayPause
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPodcastCover = ivPodcastCover;
        this.tvPodcastTitle = tvPodcastTitle;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvEpisodeDescription = tvEpisodeDescription;
        this.seekPosition = seekPosition;
        this.tvPosition = tvPosition;
        this.tvDuration = tvDuration;
        this.btnPlayPause = btnPlayPause;
    }

    @NonNull
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree under root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument form called with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (FragmentPodcastPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_player, null, false, component);
    }

    public static FragmentPodcastPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_podcast_player instead of creating a
        // new one.
        return (FragmentPodcastPlayerBinding) bind(component, view, R.layout.fragment_podcast_player);
    }
}
