/*
 * Abstract binding for the index-letter row, which carries one bindable Initial. The subclass
 * implements setInitial to store the value and trigger a rebind. getInitial returns the stored
 * field, so it reads back whatever was last set, including null. The inflate variants build the
 * view from R.layout.adapter_initial and the bind variants wrap an existing one, with the
 * default-component overloads forwarding to the deprecated ones.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.view.contactlist.adapter.Initial;

/**
 * Base type for adapter_initial: one letter of the index, bound to its initial variable.
 */
public abstract class AdapterInitialBinding extends ViewDataBinding {
    /**
     * The subclass reads this field on each binding pass; it stays null until setInitial is
     * called.
     */
    @Bindable
    @Nullable
    protected Initial mInitial;

    protected AdapterInitialBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * In the subclass shown, this stores the value, raises its dirty bit and schedules a rebind;
     * null leaves the row with no text and unselected.
     */
    public abstract void setInitial(@Nullable Initial initial);

    @Nullable
    public Initial getInitial() {
        return mInitial;
    }

    @NonNull
    public static AdapterInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so all inflation goes through one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterInitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_initial, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterInitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller places the root.
        return (AdapterInitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_initial, null, false, component);
    }

    public static AdapterInitialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterInitialBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the adapter_initial layout id, so the view must come from that
        // layout.
        return (AdapterInitialBinding) bind(component, view, R.layout.adapter_initial);
    }
}
