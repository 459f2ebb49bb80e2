/*
 * Abstract binding for the podcast row. It exposes the cover image, title and description as
 * public final fields, set once in the constructor. The concrete subclass finds those views and
 * passes them in, and callers then write to them directly, since there are no variables to bind.
 * The inflate variants build the view from R.layout.adapter_podcast and the bind variants wrap an
 * existing one, with the default-component overloads forwarding to the deprecated ones that take a
 * component.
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
 * Base type for adapter_podcast: its views with an id; no variables.
 */
public abstract class AdapterPodcastBinding extends ViewDataBinding {
    /**
     * Filled with the view the subclass finds under iv_podcast_cover; it is marked non-null, so
     * the layout is expected to contain that id.
     */
    @NonNull
    public final android.widget.ImageView ivPodcastCover;
    @NonNull
    public final android.widget.TextView tvPodcastTitle;
    @NonNull
    public final android.widget.TextView tvPodcastDescription;

    /**
     * The subclass passes views in this parameter order. Title and description are both TextViews,
     * so swapping them would still compile but fill the wrong fields.
     */
    protected AdapterPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivPodcastCover
            , android.widget.TextView tvPodcastTitle
            , android.widget.TextView tvPodcastDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPodcastCover = ivPodcastCover;
        this.tvPodcastTitle = tvPodcastTitle;
        this.tvPodcastDescription = tvPodcastDescription;
    }

    @NonNull
    public static AdapterPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return (AdapterPodcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_podcast, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller places the root.
        return (AdapterPodcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_podcast, null, false, component);
    }

    public static AdapterPodcastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPodcastBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the adapter_podcast layout id, so the view must come from that
        // layout.
        return (AdapterPodcastBinding) bind(component, view, R.layout.adapter_podcast);
    }
}
