/*
 * Abstract binding type for the main screen layout. It exposes the app bar, the filter and icon
 * image views, the PhonecorpViewPager, the PodcastOverlay, the TabLayout, the toolbar and the
 * title as final fields, plus a nullable MainViewModel in mVm. A subclass fills the eight view
 * fields through the protected constructor and implements setVm, while getVm reads mVm back. All
 * static inflate and bind overloads end in ViewDataBinding with R.layout.activity_mainx, and the
 * ones without a component use DataBindingUtil's default.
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
 * Base type for activity_mainx: the main screen's tabs and pager. No view reads vm.
 */
public abstract class ActivityMainxBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ivMainFilter;
    @NonNull
    public final android.widget.ImageView ivMainIcon;
    @NonNull
    public final br.com.renrozo.phonecorp.common.PhonecorpViewPager pagerModules;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.PodcastOverlay podcastOverlay;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabModules;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    @Nullable
    protected br.com.renrozo.phonecorp.viewmodel.main.MainViewModel mVm;

    /**
     * Parameter order must match the order in which the subclass casts its slots; an
     * AppCompatImageButton is also an ImageView, so swapping the ivMainFilter and ivMainIcon
     * arguments would still compile.
     */
    protected ActivityMainxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.appcompat.widget.AppCompatImageButton ivMainFilter
            , android.widget.ImageView ivMainIcon
            , br.com.renrozo.phonecorp.common.PhonecorpViewPager pagerModules
            , br.com.renrozo.phonecorp.view.components.PodcastOverlay podcastOverlay
            , com.google.android.material.tabs.TabLayout tabModules
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivMainFilter = ivMainFilter;
        this.ivMainIcon = ivMainIcon;
        this.pagerModules = pagerModules;
        this.podcastOverlay = podcastOverlay;
        this.tabModules = tabModules;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * No implementation here; getVm only reflects what a subclass stores in mVm.
     */
    public abstract void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.main.MainViewModel Vm);

    @Nullable
    public br.com.renrozo.phonecorp.viewmodel.main.MainViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root; either way the default
        // component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mainx, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, not attached: the returned root gets no layout params from a container
        // until the caller adds it.
        return (ActivityMainxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mainx, null, false, component);
    }

    public static ActivityMainxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainxBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated activity_mainx view with the given component.
        return (ActivityMainxBinding) bind(component, view, R.layout.activity_mainx);
    }
}
