/*
 * Abstract binding for a directory row. It exposes the photo, e-mail, extension and name views as
 * public final fields and holds one bindable PublicContact. The concrete subclass supplies the
 * views at construction and implements setContact, which stores the contact and schedules the pass
 * that fills those views. getContact returns the stored field, including null. The inflate
 * variants build the view from R.layout.adapter_public_contact and the bind variants wrap an
 * existing one.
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
import br.com.renrozo.phonecorp.models.user.PublicContact;

/**
 * Base type for adapter_public_contact: a directory row, bound to its contact variable.
 */
public abstract class AdapterPublicContactBinding extends ViewDataBinding {
    /**
     * A ProfileImageView; the subclass hands it the contact's photo string through setImgUrl.
     */
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.ProfileImageView ivPhoto;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvExtension;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Read by the subclass on each binding pass; null until setContact is called.
     */
    @Bindable
    @Nullable
    protected PublicContact mContact;

    /**
     * The subclass passes these views from slots 1, 3, 4 and 2, not in slot order, so this
     * parameter order and those indices must change together.
     */
    protected AdapterPublicContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , br.com.renrozo.phonecorp.view.components.ProfileImageView ivPhoto
            , android.widget.TextView tvEmail
            , android.widget.TextView tvExtension
            , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.tvEmail = tvEmail;
        this.tvExtension = tvExtension;
        this.tvName = tvName;
    }

    /**
     * In the subclass shown, this stores the value, raises its dirty bit and schedules a rebind;
     * null clears the text views and passes a null photo.
     */
    public abstract void setContact(@Nullable PublicContact contact);

    @Nullable
    public PublicContact getContact() {
        // Returns the last value given to setContact, which may be null.
        return mContact;
    }

    @NonNull
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return (AdapterPublicContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_public_contact, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPublicContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller places the root.
        return (AdapterPublicContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_public_contact, null, false, component);
    }

    public static AdapterPublicContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPublicContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the adapter_public_contact layout id, so the view must come from
        // that layout.
        return (AdapterPublicContactBinding) bind(component, view, R.layout.adapter_public_contact);
    }
}
