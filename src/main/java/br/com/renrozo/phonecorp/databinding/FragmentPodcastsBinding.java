/*
 * Base binding for fragment_podcasts that exposes a swipe-refresh container, the podcast list, a
 * centred message and a FrameLayout container as public final fields. The layout declares no
 * variables, so callers drive these views directly. The static inflate and bind overloads all
 * resolve to R.layout.fragment_podcasts. Those lacking a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
 * Base type for fragment_podcasts: its views with an id; no variables.
 */
public abstract class FragmentPodcastsBinding extends ViewDataBinding {
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPodcasts;
    @NonNull
    public final android.widget.TextView tvCenterMessage;
    @NonNull
    public final android.widget.FrameLayout podcastsContainerFragment;

    /**
     * The views are passed in the same order as the fields, and each reference is kept for the
     * binding's lifetime.
     */
    protected FragmentPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh
            , androidx.recyclerview.widget.RecyclerView rvPodcasts
            , android.widget.TextView tvCenterMessage
            , android.widget.FrameLayout podcastsContainerFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.rvPodcasts = rvPodcasts;
        this.tvCenterMessage = tvCenterMessage;
        this.podcastsContainerFragment = podcastsContainerFragment;
    }

    @NonNull
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only borrows root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcasts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent, so the caller must add its root view to a container.
        return (FragmentPodcastsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcasts, null, false, component);
    }

    public static FragmentPodcastsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_podcasts instead of inflating a new
        // one.
        return (FragmentPodcastsBinding) bind(component, view, R.layout.fragment_podcasts);
    }
}
