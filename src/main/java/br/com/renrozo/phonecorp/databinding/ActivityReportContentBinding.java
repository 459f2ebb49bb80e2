/*
 * Exposes the report-content screen's toolbar, a text view, an EditText and a send button as
 * public fields, and static factories for an instance. The inflate overloads inflate
 * R.layout.activity_report_content through ViewDataBinding.inflateInternal, the non-deprecated
 * ones first supplying DataBindingUtil's default component; bind wraps a view already inflated
 * from that layout. Views come from a subclass that finds them and passes them to the protected
 * constructor.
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
 * Base type for activity_report_content: its views with an id; no variables.
 */
public abstract class ActivityReportContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvReportedText;
    /**
     * Its text is whatever the user has typed; the binding itself never writes to it.
     */
    @NonNull
    public final android.widget.EditText editReason;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendReport;

    /**
     * Views are positional; the subclass must pass toolbar, text view, edit field and button in
     * this order.
     */
    protected ActivityReportContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvReportedText
            , android.widget.EditText editReason
            , com.google.android.material.button.MaterialButton btnSendReport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvReportedText = tvReportedText;
        this.editReason = editReason;
        this.btnSendReport = btnSendReport;
    }

    @NonNull
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads end up here or in the two-argument form below, which differ
        // only in parent handling.
        return (ActivityReportContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_content, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attachToRoot false, so the caller attaches the returned root.
        return (ActivityReportContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_content, null, false, component);
    }

    public static ActivityReportContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportContentBinding) bind(component, view, R.layout.activity_report_content);
    }
}
