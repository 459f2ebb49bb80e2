/*
 * Holds the four TextViews of adapter_calendar_event (date, place, time and title) as public final
 * fields set once by the protected constructor. Instances come only through the static methods.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those pass R.layout.adapter_calendar_event to ViewDataBinding and cast the
 * result to this type.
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
 * Base type for adapter_calendar_event: its views with an id; no variables.
 */
public abstract class AdapterCalendarEventBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * All four parameters are TextView, so their order must match the order in which a subclass
     * passes its views; a swap would still compile and show, for example, the date in the place
     * view.
     */
    protected AdapterCalendarEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvDate
            , android.widget.TextView tvPlace
            , android.widget.TextView tvTime
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvPlace = tvPlace;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterCalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters and the view is
        // returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterCalendarEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_calendar_event, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCalendarEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view gets no layout parameters from a container.
        return (AdapterCalendarEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_calendar_event, null, false, component);
    }

    public static AdapterCalendarEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout; the layout id selects the binding.
     */
    @Deprecated
    public static AdapterCalendarEventBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterCalendarEventBinding) bind(component, view, R.layout.adapter_calendar_event);
    }
}
