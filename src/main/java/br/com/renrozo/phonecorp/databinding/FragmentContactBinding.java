/*
 * Gives callers direct field access to the five TextInputEditText views and the MaterialButton
 * that fragment_contact declares with ids. The fields are filled once by the protected constructor
 * from views a subclass has already located and cast. The static inflate overloads create a new
 * tree and the bind overloads adopt an existing one; both routes default the binding component
 * when the caller gives none and cast the result to this type.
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
 * Base type for fragment_contact: its views with an id; no variables.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
    /**
     * The five edit-text fields share one type, so a mix-up in their order anywhere in the
     * constructor chain compiles and goes unnoticed until the wrong view is read.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editContactName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editContactEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editContactPhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editContactSubject;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editContactMessage;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendContact;

    /**
     * Parameter order must match the order in which the subclass passes its slots: editContactName
     * through editContactMessage, then btnSendContact.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText editContactName
            , com.google.android.material.textfield.TextInputEditText editContactEmail
            , com.google.android.material.textfield.TextInputEditText editContactPhone
            , com.google.android.material.textfield.TextInputEditText editContactSubject
            , com.google.android.material.textfield.TextInputEditText editContactMessage
            , com.google.android.material.button.MaterialButton btnSendContact
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContactName = editContactName;
        this.editContactEmail = editContactEmail;
        this.editContactPhone = editContactPhone;
        this.editContactSubject = editContactSubject;
        this.editContactMessage = editContactMessage;
        this.btnSendContact = btnSendContact;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root gets no parameters from a container.
        return (FragmentContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
    }

    public static FragmentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a fragment_contact tree; the cast holds only for that layout's
        // binding.
        return (FragmentContactBinding) bind(component, view, R.layout.fragment_contact);
    }
}
