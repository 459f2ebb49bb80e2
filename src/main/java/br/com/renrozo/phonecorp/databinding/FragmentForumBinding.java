/*
 * Base binding for fragment_forum. It exposes the new-topic button, the forum list, the
 * swipe-refresh container and a centred message view, and it holds the bindable foruViewModel
 * variable. Here setForuViewModel is abstract and getForuViewModel only returns the stored
 * reference, so the subclass decides how the variable reaches the views. All inflate and bind
 * overloads resolve to R.layout.fragment_forum, and the component-free ones pass
 * DataBindingUtil.getDefaultComponent().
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
import br.com.renrozo.phonecorp.viewmodel.forum.ForumViewModel;

/**
 * Base type for fragment_forum: its views and the variable foruViewModel, which the subclass
 * binds.
 */
public abstract class FragmentForumBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabNewTopic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvForum;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView txtCenterMessage;
    @Bindable
    @Nullable
    protected ForumViewModel mForuViewModel;

    /**
     * The view arguments follow the subclass slot order: button 1, list 2, refresh layout 3,
     * message 4.
     */
    protected FragmentForumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabNewTopic
            , androidx.recyclerview.widget.RecyclerView rvForum
            , br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh
            , android.widget.TextView txtCenterMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabNewTopic = fabNewTopic;
        this.rvForum = rvForum;
        this.swipeRefresh = swipeRefresh;
        this.txtCenterMessage = txtCenterMessage;
    }

    /**
     * The implementation stores the view model and schedules a rebind, so the views change on the
     * next binding pass rather than at once.
     */
    public abstract void setForuViewModel(@Nullable br.com.renrozo.phonecorp.viewmodel.forum.ForumViewModel ForuViewModel);

    @Nullable
    public ForumViewModel getForuViewModel() {
        // Returns the last value passed to the setter, or null if none was set. It does not
        // trigger a rebind.
        return mForuViewModel;
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forum, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is inflated with no parent, so the caller must attach its root view.
        return (FragmentForumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forum, null, false, component);
    }

    public static FragmentForumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForumBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentForumBinding) bind(component, view, R.layout.fragment_forum);
    }
}
