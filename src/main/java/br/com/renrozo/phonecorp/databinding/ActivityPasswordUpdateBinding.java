/*
 * Abstract binding type for the password update layout. It exposes the toolbar, the current and
 * new password TextInputEditText fields and the save button as final fields, and declares no
 * variables. A subclass supplies the four views through the protected constructor. Callers get
 * instances from the static inflate and bind overloads, each reaching ViewDataBinding with
 * R.layout.activity_password_update.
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
 * Base type for activity_password_update: its views with an id; no variables.
 */
public abstract class ActivityPasswordUpdateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * No variable is declared here, so this type ties no model field to the inputs, and their text
     * lives in the views.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editCurrentPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editNewPassword;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSavePassword;

    /**
     * editCurrentPassword and editNewPassword share a type, so swapping their arguments would
     * compile and put each view under the other's name.
     */
    protected ActivityPasswordUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , com.google.android.material.textfield.TextInputEditText editCurrentPassword
            , com.google.android.material.textfield.TextInputEditText editNewPassword
            , com.google.android.material.button.MaterialButton btnSavePassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.editCurrentPassword = editCurrentPassword;
        this.editNewPassword = editNewPassword;
        this.btnSavePassword = btnSavePassword;
    }

    @NonNull
    public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_password_update under root and returns its
        // binding.
        return (ActivityPasswordUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPasswordUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_update, null, false, component);
    }

    public static ActivityPasswordUpdateBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // view must have been inflated from activity_password_update for the layout id lookup to
        // match.
        return (ActivityPasswordUpdateBinding) bind(component, view, R.layout.activity_password_update);
    }
}
