/*
 * Gives the poll-vote screen's toolbar, question text, answer RadioGroup and vote button as public
 * fields, plus static factories for an instance. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_poll_vote, and the non-deprecated
 * overloads only add DataBindingUtil's default component before delegating. bind attaches to an
 * existing view instead of inflating one.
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
 * Base type for activity_poll_vote: its views with an id; no variables.
 */
public abstract class ActivityPollVoteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvQuestion;
    /**
     * Holds the answer radio buttons; the RadioGroup keeps at most one of them checked.
     */
    @NonNull
    public final android.widget.RadioGroup rgAnswers;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnVote;

    /**
     * Parameter order must match the slot order the subclass casts, since the arguments are
     * positional.
     */
    protected ActivityPollVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvQuestion
            , android.widget.RadioGroup rgAnswers
            , com.google.android.material.button.MaterialButton btnVote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvQuestion = tvQuestion;
        this.rgAnswers = rgAnswers;
        this.btnVote = btnVote;
    }

    @NonNull
    public static ActivityPollVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root as well as being returned
        // through the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPollVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPollVoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_poll_vote, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPollVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPollVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout params declared on the layout's root view are not applied.
        return (ActivityPollVoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_poll_vote, null, false, component);
    }

    public static ActivityPollVoteBinding bind(@NonNull View view) {
        // Reuses the default component so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPollVoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPollVoteBinding) bind(component, view, R.layout.activity_poll_vote);
    }
}
