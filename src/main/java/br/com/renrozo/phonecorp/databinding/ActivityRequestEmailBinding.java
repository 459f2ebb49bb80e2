/*
 * Exposes the request-email screen's toolbar, a TextInputEditText and a send button as public
 * fields, and static factories that produce an instance. The inflate overloads inflate
 * R.layout.activity_request_email through ViewDataBinding.inflateInternal and cast the result,
 * with the non-deprecated ones filling in DataBindingUtil's default component first. The bind
 * overloads wrap a view that was already inflated from that layout.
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
 * Base type for activity_request_email: its views with an id; no variables.
 */
public abstract class ActivityRequestEmailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * A Material TextInputEditText, so the layout view under this id must be that class or a
     * subclass for the cast in the binding to succeed.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editRequestEmail;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendEmail;

    /**
     * Views arrive in a fixed order from a subclass that found them; each is stored once and never
     * reassigned.
     */
    protected ActivityRequestEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , com.google.android.material.textfield.TextInputEditText editRequestEmail
            , com.google.android.material.button.MaterialButton btnSendEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.editRequestEmail = editRequestEmail;
        this.btnSendEmail = btnSendEmail;
    }

    @NonNull
    public static ActivityRequestEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return (ActivityRequestEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_email, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRequestEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRequestEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_email, null, false, component);
    }

    public static ActivityRequestEmailBinding bind(@NonNull View view) {
        // Uses the default component, as the other short overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRequestEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRequestEmailBinding) bind(component, view, R.layout.activity_request_email);
    }
}
