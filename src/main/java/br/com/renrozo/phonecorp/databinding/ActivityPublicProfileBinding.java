/*
 * Exposes the public-profile screen's ProfileImageView, toolbar and six TextViews as public
 * fields, plus static factories. The inflate overloads inflate R.layout.activity_public_profile
 * through ViewDataBinding.inflateInternal and cast the result, the non-deprecated ones first
 * filling in DataBindingUtil's default component. The bind overloads wrap a view already inflated
 * from that layout. A concrete subclass locates the views and passes them to the constructor,
 * which stores each once.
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
 * Base type for activity_public_profile: its views with an id; no variables.
 */
public abstract class ActivityPublicProfileBinding extends ViewDataBinding {
    /**
     * Declared with the app's own view class, so the layout must use ProfileImageView for this id
     * for the subclass cast to succeed.
     */
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.ProfileImageView ivPhoto;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The text views are declared in alphabetical order of id, and the constructor takes them in
     * that same order.
     */
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvExtension;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * Arguments are matched by position, so the subclass must pass the eight views in exactly this
     * order.
     */
    protected ActivityPublicProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , br.com.renrozo.phonecorp.view.components.ProfileImageView ivPhoto
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvDescription
            , android.widget.TextView tvEmail
            , android.widget.TextView tvExtension
            , android.widget.TextView tvMobile
            , android.widget.TextView tvName
            , android.widget.TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvEmail = tvEmail;
        this.tvExtension = tvExtension;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding created for this layout id is a subclass of this
        // type.
        return (ActivityPublicProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_public_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublicProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the returned root view to a hierarchy
        // itself.
        return (ActivityPublicProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_public_profile, null, false, component);
    }

    public static ActivityPublicProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublicProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPublicProfileBinding) bind(component, view, R.layout.activity_public_profile);
    }
}
