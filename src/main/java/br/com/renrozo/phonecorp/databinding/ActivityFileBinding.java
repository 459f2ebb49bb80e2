/*
 * Abstract binding type for the file screen layout. It exposes the toolbar, the file name and
 * description TextViews and the open button as final fields. A subclass fills those fields through
 * the protected constructor from the slots mapBindings found. Callers get an instance from the
 * static inflate or bind overloads, all of which reach ViewDataBinding with
 * R.layout.activity_file.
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
 * Base type for activity_file: its views with an id; no variables.
 */
public abstract class ActivityFileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvFileName;
    @NonNull
    public final android.widget.TextView tvFileDescription;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnOpenFile;

    /**
     * The subclass passes slots 1 to 4 in this parameter order; the two TextView parameters share
     * a type, so swapping them would compile and silently exchange tvFileName and
     * tvFileDescription.
     */
    protected ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvFileName
            , android.widget.TextView tvFileDescription
            , com.google.android.material.button.MaterialButton btnOpenFile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvFileName = tvFileName;
        this.tvFileDescription = tvFileDescription;
        this.btnOpenFile = btnOpenFile;
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_file under root and returns the binding made
        // for the new tree.
        return (ActivityFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_file, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_file, null, false, component);
    }

    public static ActivityFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFileBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from activity_file for the binding to locate
        // its four id-tagged views.
        return (ActivityFileBinding) bind(component, view, R.layout.activity_file);
    }
}
