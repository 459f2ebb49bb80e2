/*
 * Holds the four id-bearing views of activity_topic_create as public final fields, fixed once by
 * the protected constructor. The static inflate and bind methods are the way to create an
 * instance. Each short overload adds DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that names R.layout.activity_topic_create, calls into ViewDataBinding and
 * casts the result to this type.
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
 * Base type for activity_topic_create: its views with an id; no variables.
 */
public abstract class ActivityTopicCreateBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCreate;
    @NonNull
    public final android.widget.EditText etMessage;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Fields arrive in the order btnCreate, etMessage, etTitle, toolbar, which the implementing
     * class feeds from slots 1 to 4. The two EditText parameters share a type, so swapping them
     * would still compile and bind the title field to the message view.
     */
    protected ActivityTopicCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnCreate
            , android.widget.EditText etMessage
            , android.widget.EditText etTitle
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.etMessage = etMessage;
        this.etTitle = etTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityTopicCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or whether root only supplies
        // layout parameters.
        return (ActivityTopicCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityTopicCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_create, null, false, component);
    }

    /**
     * Wraps an existing view tree of this layout rather than inflating a new one, using the
     * default component.
     */
    public static ActivityTopicCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicCreateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicCreateBinding) bind(component, view, R.layout.activity_topic_create);
    }
}
