/*
 * Exposes the five views of activity_select_user that carry an id as public final fields, filled
 * once through the protected constructor by a subclass that looked them up. Callers obtain an
 * instance through the static methods. The inflate overloads without a component forward to the
 * ones with one, passing DataBindingUtil.getDefaultComponent(), and those call
 * ViewDataBinding.inflateInternal with R.layout.activity_select_user. bind works the same way over
 * an existing view tree, and every result is cast to this type.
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
 * Base type for activity_select_user: its views with an id; no variables.
 */
public abstract class ActivitySelectUserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.ProfileImageView ivReportedUser;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.ProfileTextView tvReportedUser;
    @NonNull
    public final android.widget.EditText editReason;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendReport;

    /**
     * The parameter order matches the order in which ActivitySelectUserBindingImpl passes
     * bindings[1] to bindings[5]: toolbar, image, text, reason field, send button.
     */
    protected ActivitySelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , br.com.renrozo.phonecorp.view.components.ProfileImageView ivReportedUser
            , br.com.renrozo.phonecorp.view.components.ProfileTextView tvReportedUser
            , android.widget.EditText editReason
            , com.google.android.material.button.MaterialButton btnSendReport
    ) {
        // _localFieldCount is forwarded unchanged; the shown subclass passes 0 because it observes
        // no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivReportedUser = ivReportedUser;
        this.tvReportedUser = tvReportedUser;
        this.editReason = editReason;
        this.btnSendReport = btnSendReport;
    }

    @NonNull
    public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySelectUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_user, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout parameters from a container and is
        // returned detached.
        return (ActivitySelectUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_user, null, false, component);
    }

    public static ActivitySelectUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectUserBinding) bind(component, view, R.layout.activity_select_user);
    }
}
