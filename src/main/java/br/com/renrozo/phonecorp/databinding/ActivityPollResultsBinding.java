/*
 * Exposes the poll-results screen's toolbar, question text and results container as final fields
 * and offers static ways to obtain an instance. The inflate overloads inflate
 * R.layout.activity_poll_results through ViewDataBinding.inflateInternal, while the bind overloads
 * wrap a view that is already inflated from that layout. Either path returns a concrete subclass
 * that supplies the views, cast to this type.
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
 * Base type for activity_poll_results: its views with an id; no variables.
 */
public abstract class ActivityPollResultsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from views the subclass has already located, so they are
     * set before any caller can read them.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.LinearLayout llResults;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observed-field
     * tracking from it.
     */
    protected ActivityPollResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvQuestion
            , android.widget.LinearLayout llResults
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvQuestion = tvQuestion;
        this.llResults = llResults;
    }

    @NonNull
    public static ActivityPollResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPollResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPollResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_poll_results, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPollResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPollResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is returned unattached and the
        // caller adds it to a hierarchy.
        return (ActivityPollResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_poll_results, null, false, component);
    }

    public static ActivityPollResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPollResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds using the activity_poll_results layout id, so the view should come from that
        // layout for the cast to hold.
        return (ActivityPollResultsBinding) bind(component, view, R.layout.activity_poll_results);
    }
}
