/*
 * Declares typed references to the views of fragment_profile, a view-model slot, and static
 * factories that inflate or bind that layout. Each view field is final and is filled once by the
 * constructor from arguments a concrete subclass supplies. The view model sits in a protected
 * @Bindable field that getViewModel reads and that subclasses change through the abstract setter.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_profile and
 * casts the result to this type. The overloads without a component fall back to DataBindingUtil's
 * default component.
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

/**
 * Base type for fragment_profile: the user's fields, the language and the edit-mode buttons.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancelEdition;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangePassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnChangePhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnDeletePhoto;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnEditProfile;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnRotatePhoto;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSaveProfile;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editDescription;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editExt;
    /**
     * The language field is the one edit field typed as an emoji-capable AppCompat edit text
     * rather than a Material TextInputEditText. Code that handles all edit fields as
     * TextInputEditText must leave this one out.
     */
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatEditText editLanguage;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editMobile;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editPhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editProfileLogin;
    @NonNull
    public final android.widget.LinearLayout imageActions;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputDescription;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputExt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLanguage;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputMobile;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputPhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputProfileLogin;
    @NonNull
    public final br.com.renrozo.phonecorp.view.components.ProfileImageView ivUser;
    @NonNull
    public final android.widget.LinearLayout lPhone;
    /**
     * rootView is a ConstraintLayout passed in like any other view. It is a field separate from
     * the root view that the base ViewDataBinding keeps.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.LinearLayout sizedSpacer;
    @NonNull
    public final android.widget.TextView tvFooterLinks;
    @NonNull
    public final android.widget.TextView tvFooterVersion;
    @NonNull
    public final android.widget.TextView tvLegalInfo;
    @Bindable
    @Nullable
    protected br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel mViewModel;

    /**
     * The view parameters must keep exactly this order, because a subclass passes its cast views
     * by position. A swap between two views of the same type would compile and silently bind the
     * wrong widget. _localFieldCount goes to ViewDataBinding for its observed-field tracking.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnCancelEdition
            , com.google.android.material.button.MaterialButton btnChangePassword
            , androidx.appcompat.widget.AppCompatImageView btnChangePhoto
            , androidx.appcompat.widget.AppCompatImageView btnDeletePhoto
            , com.google.android.material.button.MaterialButton btnEditProfile
            , com.google.android.material.button.MaterialButton btnLogout
            , androidx.appcompat.widget.AppCompatImageView btnRotatePhoto
            , com.google.android.material.button.MaterialButton btnSaveProfile
            , com.google.android.material.textfield.TextInputEditText editDescription
            , com.google.android.material.textfield.TextInputEditText editEmail
            , com.google.android.material.textfield.TextInputEditText editExt
            , androidx.emoji.widget.EmojiAppCompatEditText editLanguage
            , com.google.android.material.textfield.TextInputEditText editMobile
            , com.google.android.material.textfield.TextInputEditText editName
            , com.google.android.material.textfield.TextInputEditText editPhone
            , com.google.android.material.textfield.TextInputEditText editProfileLogin
            , android.widget.LinearLayout imageActions
            , com.google.android.material.textfield.TextInputLayout inputDescription
            , com.google.android.material.textfield.TextInputLayout inputEmail
            , com.google.android.material.textfield.TextInputLayout inputExt
            , com.google.android.material.textfield.TextInputLayout inputLanguage
            , com.google.android.material.textfield.TextInputLayout inputMobile
            , com.google.android.material.textfield.TextInputLayout inputName
            , com.google.android.material.textfield.TextInputLayout inputPhone
            , com.google.android.material.textfield.TextInputLayout inputProfileLogin
            , br.com.renrozo.phonecorp.view.components.ProfileImageView ivUser
            , android.widget.LinearLayout lPhone
            , androidx.constraintlayout.widget.ConstraintLayout rootView
            , android.widget.LinearLayout sizedSpacer
            , android.widget.TextView tvFooterLinks
            , android.widget.TextView tvFooterVersion
            , android.widget.TextView tvLegalInfo
    ) {
        // super must run first. Each assignment then fixes a final field, so these references stay
        // the same for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelEdition = btnCancelEdition;
        this.btnChangePassword = btnChangePassword;
        this.btnChangePhoto = btnChangePhoto;
        this.btnDeletePhoto = btnDeletePhoto;
        this.btnEditProfile = btnEditProfile;
        this.btnLogout = btnLogout;
        this.btnRotatePhoto = btnRotatePhoto;
        this.btnSaveProfile = btnSaveProfile;
        this.editDescription = editDescription;
        this.editEmail = editEmail;
        this.editExt = editExt;
        this.editLanguage = editLanguage;
        this.editMobile = editMobile;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editProfileLogin = editProfileLogin;
        this.imageActions = imageActions;
        this.inputDescription = inputDescription;
        this.inputEmail = inputEmail;
        this.inputExt = inputExt;
        this.inputLanguage = inputLanguage;
        this.inputMobile = inputMobile;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputProfileLogin = inputProfileLogin;
        this.ivUser = ivUser;
        this.lPhone = lPhone;
        this.rootView = rootView;
        this.sizedSpacer = sizedSpacer;
        this.tvFooterLinks = tvFooterLinks;
        this.tvFooterVersion = tvFooterVersion;
        this.tvLegalInfo = tvLegalInfo;
    }

    /**
     * Abstract, so each concrete subclass decides how storing a new model reaches the views. The
     * annotation allows null, which clears the model.
     */
    public abstract void setViewModel(@Nullable br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel ViewModel);

    @Nullable
    public br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel getViewModel() {
        // Returns the model last stored by a subclass, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_profile, using root as the parent and
        // attaching only when attachToRoot is true, then binds the result. The cast expects that
        // layout's binding to be this type.
        return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent view. It goes through the overload below, which inflates with
        // a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater does not build the layout's root layout params from a
        // container. The caller must therefore supply params when adding the view somewhere.
        return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the fragment_profile layout id to ViewDataBinding.bind, so view has to be the
        // root of a tree inflated from that layout.
        return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
    }
}
