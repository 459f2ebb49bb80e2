/*
 * Publishes the id'd views of fragment_contact_list as final fields set once by the protected
 * constructor: two RecyclerViews, an EditText, a FrameLayout, a CustomSwipeRefreshLayout and a
 * TextView. A subclass locates and casts the views. The static inflate overloads produce a fresh
 * tree and the bind overloads wrap one that exists, each defaulting the binding component and
 * casting the ViewDataBinding result back to this type.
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
 * Base type for fragment_contact_list: its views with an id; no variables.
 */
public abstract class FragmentContactListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contactList;
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * contactList and initialsList share a type, so swapping them in the constructor call compiles
     * and silently exchanges the two lists.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView initialsList;
    @NonNull
    public final android.widget.FrameLayout lRecycler;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView tvError;

    /**
     * Arguments arrive in the order the subclass reads its slots, contactList first and tvError
     * last.
     */
    protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView contactList
            , android.widget.EditText etSearch
            , androidx.recyclerview.widget.RecyclerView initialsList
            , android.widget.FrameLayout lRecycler
            , br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefresh
            , android.widget.TextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactList = contactList;
        this.etSearch = etSearch;
        this.initialsList = initialsList;
        this.lRecycler = lRecycler;
        this.swipeRefresh = swipeRefresh;
        this.tvError = tvError;
    }

    @NonNull
    public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then inflates with the caller's parent and attach
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentContactListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: null parent, no attach.
        return (FragmentContactListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
    }

    public static FragmentContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to fragment_contact_list for the cast to hold.
        return (FragmentContactListBinding) bind(component, view, R.layout.fragment_contact_list);
    }
}
