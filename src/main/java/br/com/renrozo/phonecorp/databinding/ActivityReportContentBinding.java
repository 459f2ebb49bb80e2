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
 * Base type for activity_report_content. The layout has no views or variables bound yet.
 */
public abstract class ActivityReportContentBinding extends ViewDataBinding {

    protected ActivityReportContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReportContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_content, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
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
