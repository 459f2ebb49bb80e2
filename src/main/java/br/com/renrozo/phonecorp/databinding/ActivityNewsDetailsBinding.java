/*
 * Declares the news-details screen's binding, with one public final field per view and a @Bindable
 * mVm slot for a NewsDetailsViewModel. The constructor only stores the views passed to it, and a
 * subclass supplies them and implements setVm. The static inflate overloads inflate
 * R.layout.activity_news_details through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a view that was already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel;

public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView containerImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ivIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNewsImage;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.ReactionsPanel reactionsPanel;
    /**
     * The layout's root ConstraintLayout, kept as a public field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ScrollView scrollNews;
    @NonNull
    public final android.webkit.WebView textBody;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat titleWrapper;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNewsCaption;
    @NonNull
    public final android.widget.TextView tvNewsDate;
    @NonNull
    public final android.widget.TextView tvNewsTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wrapper;
    /**
     * Written by the subclass's setVm and read through getVm; null until setVm is called.
     */
    @Bindable
    @Nullable
    protected NewsDetailsViewModel mVm;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots. The view
     * arguments follow the field order exactly, so a subclass must pass its casts in that same
     * sequence.
     */
    protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.google.android.material.card.MaterialCardView containerImage
            , androidx.appcompat.widget.AppCompatImageButton ivIcon
            , androidx.appcompat.widget.AppCompatImageView ivNewsImage
            , br.com.renrozo.phonecorp.view.components.ReactionsPanel reactionsPanel
            , androidx.constraintlayout.widget.ConstraintLayout rootView
            , android.widget.ScrollView scrollNews
            , android.webkit.WebView textBody
            , androidx.appcompat.widget.LinearLayoutCompat titleWrapper
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvNewsCaption
            , android.widget.TextView tvNewsDate
            , android.widget.TextView tvNewsTitle
            , android.widget.TextView tvTitle
            , androidx.constraintlayout.widget.ConstraintLayout wrapper
    ) {
        // The superclass is set up before any field is assigned; the fields are final and are set
        // only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.containerImage = containerImage;
        this.ivIcon = ivIcon;
        this.ivNewsImage = ivNewsImage;
        this.reactionsPanel = reactionsPanel;
        this.rootView = rootView;
        this.scrollNews = scrollNews;
        this.textBody = textBody;
        this.titleWrapper = titleWrapper;
        this.toolbar = toolbar;
        this.tvNewsCaption = tvNewsCaption;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsTitle = tvNewsTitle;
        this.tvTitle = tvTitle;
        this.wrapper = wrapper;
    }

    /**
     * Implementations store the value and schedule the views to be updated from it.
     */
    public abstract void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel Vm);

    @Nullable
    public NewsDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root and attachToRoot are passed through
        // to inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflating this layout returns this type's implementation.
        return (ActivityNewsDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view has no layout params from a parent.
        return (ActivityNewsDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_details, null, false, component);
    }

    public static ActivityNewsDetailsBinding bind(@NonNull View view) {
        // Binds an already-inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind checks the view against this layout id before the cast.
        return (ActivityNewsDetailsBinding)bind(component, view, R.layout.activity_news_details);
    }
}
