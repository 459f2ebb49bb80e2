/*
 * Holds typed references to the five id-carrying views of the podcast_overlay layout, and offers
 * static factories that either inflate that layout or attach to a tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.podcast_overlay. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones. A
 * subclass supplies the views through the constructor in a fixed order.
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
 * Base type for podcast_overlay: its views with an id; no variables.
 */
public abstract class PodcastOverlayBinding extends ViewDataBinding {
    /**
     * The five view fields are final and set once by the constructor, so each binding stays tied
     * to the views of one inflated tree.
     */
    @NonNull
    public final android.widget.ImageView overlayCover;
    @NonNull
    public final android.widget.TextView overlayEpisodeTitle;
    @NonNull
    public final android.widget.TextView overlayPodcastTitle;
    @NonNull
    public final android.widget.ImageButton overlayPlayPause;
    @NonNull
    public final android.widget.ImageButton overlayClose;

    /**
     * _localFieldCount is the number of observable objects the binding tracks. The views must
     * arrive in the parameter order: cover, episode title, podcast title, play/pause, close.
     */
    protected PodcastOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView overlayCover
            , android.widget.TextView overlayEpisodeTitle
            , android.widget.TextView overlayPodcastTitle
            , android.widget.ImageButton overlayPlayPause
            , android.widget.ImageButton overlayClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayCover = overlayCover;
        this.overlayEpisodeTitle = overlayEpisodeTitle;
        this.overlayPodcastTitle = overlayPodcastTitle;
        this.overlayPlayPause = overlayPlayPause;
        this.overlayClose = overlayClose;
    }

    @NonNull
    public static PodcastOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PodcastOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.podcast_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static PodcastOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PodcastOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.podcast_overlay, null, false, component);
    }

    /**
     * Binds a view tree already inflated from podcast_overlay instead of inflating a new one.
     */
    public static PodcastOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (PodcastOverlayBinding) bind(component, view, R.layout.podcast_overlay);
    }
}
