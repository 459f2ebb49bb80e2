/*
 * Exposes the views of fragment_calendar that carry an id as public final fields, so callers reach
 * the two ImageButtons, the RecyclerView, the two TextViews, the FrameLayout and the
 * CustomSwipeRefreshLayout directly. A subclass resolves each view and passes them all to the
 * constructor in a fixed order. The static inflate and bind overloads either create that tree or
 * adopt an existing one, defaulting the binding component when none is given.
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
 * Base type for fragment_calendar: its views with an id; no variables.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and keeps the same view for the life of the
     * binding.
     */
    @NonNull
    public final android.widget.ImageButton btnNextMonth;
    @NonNull
    public final android.widget.ImageButton btnPreviousMonth;
    @NonNull
    public final android.widget.FrameLayout calendarContainerFragment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEvents;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefreshCalendar;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvMonth;

    /**
     * Parameter order is a contract with the subclass, which passes its mapped slots in this same
     * order. A swap between same-typed parameters, such as the two ImageButtons or the two
     * TextViews, would compile and silently put a view in the wrong field.
     */
    protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton btnNextMonth
            , android.widget.ImageButton btnPreviousMonth
            , android.widget.FrameLayout calendarContainerFragment
            , androidx.recyclerview.widget.RecyclerView rvEvents
            , br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout swipeRefreshCalendar
            , android.widget.TextView tvEmpty
            , android.widget.TextView tvMonth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextMonth = btnNextMonth;
        this.btnPreviousMonth = btnPreviousMonth;
        this.calendarContainerFragment = calendarContainerFragment;
        this.rvEvents = rvEvents;
        this.swipeRefreshCalendar = swipeRefreshCalendar;
        this.tvEmpty = tvEmpty;
        this.tvMonth = tvMonth;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the returned root stands alone until a caller adds it
        // somewhere.
        return (FragmentCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
    }

    public static FragmentCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCalendarBinding) bind(component, view, R.layout.fragment_calendar);
    }
}
