/*
 * Gives the web_round_image_view layout a binding type with no view fields, plus static factories
 * to inflate it or attach to an already inflated tree. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.web_round_image_view. The overloads that
 * take no component supply DataBindingUtil's default component and defer to the deprecated
 * overloads carrying the layout id.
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
 * Base type for web_round_image_view. The layout has no views or variables bound yet.
 */
public abstract class WebRoundImageViewBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable objects the binding follows. It is handed to
     * ViewDataBinding as given.
     */
    protected WebRoundImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WebRoundImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebRoundImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WebRoundImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web_round_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static WebRoundImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebRoundImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WebRoundImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web_round_image_view, null, false, component);
    }

    /**
     * Binds a tree already inflated from web_round_image_view rather than inflating again.
     */
    public static WebRoundImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebRoundImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (WebRoundImageViewBinding) bind(component, view, R.layout.web_round_image_view);
    }
}
