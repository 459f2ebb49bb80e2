/*
 * Base binding for fragment_event_details that exposes four TextViews (date, description, place,
 * title) as public final fields. The constructor sets them once from the views the subclass finds.
 * The layout declares no variables, so callers fill these text views directly. All static inflate
 * and bind overloads target R.layout.fragment_event_details, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for fragment_event_details: its views with an id; no variables.
 */
public abstract class FragmentEventDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view arguments arrive in the subclass's slot order, 1 to 4. Any change to this parameter
     * list must keep the subclass casts in step, or the wrong view lands in a field.
     */
    protected FragmentEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvDate
            , android.widget.TextView tvDescription
            , android.widget.TextView tvPlace
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvPlace = tvPlace;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEventDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (FragmentEventDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_details, null, false, component);
    }

    public static FragmentEventDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_event_details instead of inflating a
        // new one.
        return (FragmentEventDetailsBinding) bind(component, view, R.layout.fragment_event_details);
    }
}
