/*
 * Abstract binding type for the likes screen. It holds the RecyclerView, the
 * CustomSwipeRefreshLayout, the toolbar, the title and center-message TextViews, and a nullable
 * LikesViewModel in mVm. A subclass supplies the views through the protected constructor and
 * implements setVm, while getVm just returns mVm. Callers obtain instances through the static
 * inflate and bind overloads, which all reach ViewDataBinding with R.layout.activity_likes.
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
 * Base type for activity_likes: the title shows vm.binding.title; the other views are only looked up.
 */
public abstract class ActivityLikesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLikes;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView txtCenterMessage;
    @Bindable
    @Nullable
    protected br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel mVm;

    /**
     * Views arrive in the order the subclass reads its slots; tvTitle and txtCenterMessage share a
     * type, so swapping those two arguments would compile unnoticed.
     */
    protected ActivityLikesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvLikes
            , br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvTitle
            , android.widget.TextView txtCenterMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLikes = rvLikes;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.txtCenterMessage = txtCenterMessage;
    }

    /**
     * Left abstract here; whatever rebinding follows a new vm is up to the subclass.
     */
    public abstract void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel Vm);

    @Nullable
    public br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel getVm() {
        // Returns null before a model is stored, so callers must check before use.
        return mVm;
    }

    @NonNull
    public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLikesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_likes, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the caller adds the returned root to a container
        // itself.
        return (ActivityLikesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_likes, null, false, component);
    }

    public static ActivityLikesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLikesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_likes; the component argument is passed
        // through unchanged.
        return (ActivityLikesBinding) bind(component, view, R.layout.activity_likes);
    }
}
