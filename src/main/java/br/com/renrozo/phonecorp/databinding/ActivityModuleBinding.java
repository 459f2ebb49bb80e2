/*
 * Abstract binding type for the module screen layout. It holds the fragment container
 * ConstraintLayout, the filter button, the podcast episode cover and title, the PodcastOverlay,
 * the toolbar and the title TextView, plus a nullable ModuleViewModel in mVm. A subclass passes
 * the seven views in through the protected constructor and implements setVm, while getVm reads
 * mVm. The static inflate and bind overloads each end in ViewDataBinding with
 * R.layout.activity_module, using the default component where none is given.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.renrozo.phonecorp.R;

/**
 * Base type for activity_module: the title shows vm.title; the other views are only looked up.
 */
public abstract class ActivityModuleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerFragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ivFilter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView podcastEpisodeCover;
    @NonNull
    public final android.widget.TextView podcastEpisodeTitle;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.PodcastOverlay podcastOverlay;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    @Nullable
    protected br.com.renrozo.phonecorp.viewmodel.ModuleViewModel mVm;

    /**
     * Order must match the subclass's slot casts; podcastEpisodeTitle and tvTitle are both
     * TextViews, so swapping those two would compile and go unnoticed.
     */
    protected ActivityModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout containerFragment
            , androidx.appcompat.widget.AppCompatImageButton ivFilter
            , androidx.appcompat.widget.AppCompatImageView podcastEpisodeCover
            , android.widget.TextView podcastEpisodeTitle
            , br.com.renrozo.phonecorp.view.components.PodcastOverlay podcastOverlay
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFragment = containerFragment;
        this.ivFilter = ivFilter;
        this.podcastEpisodeCover = podcastEpisodeCover;
        this.podcastEpisodeTitle = podcastEpisodeTitle;
        this.podcastOverlay = podcastOverlay;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * The base type stores nothing; setting the model is left to the subclass.
     */
    public abstract void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.ModuleViewModel Vm);

    @Nullable
    public br.com.renrozo.phonecorp.viewmodel.ModuleViewModel getVm() {
        // Returns mVm as is, which is null if no model has been stored.
        return mVm;
    }

    @NonNull
    public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityModuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_module, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so attaching the returned root is left to the caller.
        return (ActivityModuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_module, null, false, component);
    }

    public static ActivityModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to come from activity_module, because the lookup is by that layout id.
        return (ActivityModuleBinding) bind(component, view, R.layout.activity_module);
    }
}
