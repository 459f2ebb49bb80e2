/*
 * Binds a profile screen's views to a ProfileViewModel in both directions. Forward,
 * executeBindings reads the view model's user, editMode and profileLanguage LiveData and pushes
 * texts, visibilities and the photo URL into the views. Which parts of that pass run is chosen by
 * bits in mDirtyFlags, which setViewModel, invalidateAll and the LiveData change callbacks set.
 * Backward, eight InverseBindingListener fields copy typed text out of the edit fields: seven
 * write straight into the current User object, and the language one calls setValue on
 * profileLanguage. The listeners are attached as text watchers only on a full rebind, and the
 * flags are read and written under the object's lock.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each view model LiveData is watched through a numbered slot: 0 is user, 1 is profileLanguage and
 * 2 is editMode. onFieldChange turns a change in a slot into that slot's dirty bit, and
 * executeBindings re-registers the slots on each pass.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing to resolve
     * for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their indexes in the bindings
     * array; they are only looked up, never updated.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Runs after each text change in editDescription and copies the text into the description of
     * the view model's current User.
     */
    private androidx.databinding.InverseBindingListener editDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            // getTextString returns the view's current text as a String, which is then stored as
            // is.
            String inputedDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editDescription);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            // Every link in the chain viewModel → user LiveData → current User is checked, and a
            // null at any step drops the typed text without error.
            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    // The User is changed in place and the LiveData is not told, so this edit does
                    // not mark the binding dirty or cause a rebind.
                    if (currentUser != null)
                        currentUser.description = inputedDescription;
                }
            }
        }
    };
    /**
     * Follows the same path as the description listener, writing the email field of the current
     * User.
     */
    private androidx.databinding.InverseBindingListener editEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    if (currentUser != null)
                        currentUser.email = inputedEmail;
                }
            }
        }
    };
    /**
     * Follows the same path, writing the extension field from editExt.
     */
    private androidx.databinding.InverseBindingListener editExtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedExt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editExt);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    if (currentUser != null)
                        currentUser.extension = inputedExt;
                }
            }
        }
    };
    /**
     * Unlike the other listeners, this one targets a MutableLiveData of its own rather than a
     * field of User.
     */
    private androidx.databinding.InverseBindingListener editLanguageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedLanguage = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editLanguage);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {
                // setValue notifies observers, so onChangeViewModelProfileLanguage sets bit 0x2
                // and a rebind sends the value back into editLanguage. LiveData requires setValue
                // on the main thread, where text watcher callbacks arrive.
                androidx.lifecycle.MutableLiveData<java.lang.String> profileLanguage = viewModel.getProfileLanguage();

                if ((profileLanguage) != null)
                    profileLanguage.setValue(inputedLanguage);
            }
        }
    };
    /**
     * Follows the same path as the description listener, writing the mobile field.
     */
    private androidx.databinding.InverseBindingListener editMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedMobile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editMobile);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    if (currentUser != null)
                        currentUser.mobile = inputedMobile;
                }
            }
        }
    };
    /**
     * Follows the same path, writing the name field; since no rebind follows, inputName's
     * visibility does not react to this typing.
     */
    private androidx.databinding.InverseBindingListener editNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editName);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    if (currentUser != null)
                        currentUser.name = inputedName;
                }
            }

        }
    };
    /**
     * Follows the same path, writing the phone field.
     */
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedPhone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    if (currentUser != null)
                        currentUser.phone = inputedPhone;
                }
            }
        }
    };
    /**
     * Follows the same path, writing the login field from editProfileLogin.
     */
    private androidx.databinding.InverseBindingListener editProfileLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String inputedLogin = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProfileLogin);

            br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;

            if ((viewModel) != null) {

                androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> user = viewModel.getUser();
                if ((user) != null) {

                    br.com.renrozo.phonecorp.models.user.User currentUser = user.getValue();

                    if (currentUser != null)
                        currentUser.login = inputedLogin;
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 user changed, 0x2 profileLanguage changed, 0x4 editMode changed,
     * 0x8 view model replaced, 0x10 full rebind. It starts with all bits set, but the
     * constructor's invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The indexes 19 to 31 come after 0 to 18, which hold the views that carry expressions.
        // Together they fill the 32 slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.renrozo.compal.R.id.tv_footer_links, 19);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.tv_footer_version, 20);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.image_actions, 21);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.btn_change_photo, 22);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.btn_delete_photo, 23);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.btn_rotate_photo, 24);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.sized_spacer, 25);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.input_profile_login, 26);
        sViewsWithIds.put(br.com.renrozo.compal.R.id.input_email, 27);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.l_phone, 28);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.input_language, 29);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.btn_change_password, 30);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.tv_legal_info, 31);
    }

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 32-slot array, finding bound
        // views by their tags and the others through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (user, profileLanguage, editMode). The array
        // entries must be passed in the order the superclass constructor takes its view fields.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (br.com.renrozo.phonecorp.view.components.ProfileImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[31]
        );
        // Clears the tags that mapBindings used to find each bound view, so they no longer hold
        // layout markers.
        this.btnCancelEdition.setTag(null);
        this.btnEditProfile.setTag(null);
        this.btnLogout.setTag(null);
        this.btnSaveProfile.setTag(null);
        this.editDescription.setTag(null);
        this.editEmail.setTag(null);
        this.editExt.setTag(null);
        this.editLanguage.setTag(null);
        this.editMobile.setTag(null);
        this.editName.setTag(null);
        this.editPhone.setTag(null);
        this.editProfileLogin.setTag(null);
        this.inputDescription.setTag(null);
        this.inputExt.setTag(null);
        this.inputMobile.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        this.ivUser.setTag(null);
        this.rootView.setTag(null);
        // Links the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full pass; the views show no data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and 0x10 alone is enough because every mask in
            // executeBindings includes it. For example, 0x10 & 0x19, 0x10 & 0x1c and 0x10 & 0x1a
            // are all nonzero.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left, including the full rebind
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; returning false for other ids lets
        // the caller know the variable was not taken.
        if (br.com.renrozo.phonecorp.BR.viewModel == variableId) {
            setViewModel((br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel ViewModel) {
        // The field is stored before the flag is set, so any pass the flag triggers reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of masks 0x1d, 0x19, 0x1c and 0x1a, so a new model refreshes every
            // value. It does not reattach text watchers, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's own properties that viewModel changed, separately from
        // scheduling the rebind.
        notifyPropertyChanged(br.com.renrozo.phonecorp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number here is the same index given to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUser((androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User>) object, fieldId);
            case 1:
                return onChangeViewModelProfileLanguage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> ViewModelUser, int fieldId) {
        // LiveData changes arrive with the field id BR._all. Returning true after setting bit 0x1
        // asks the base class to schedule a rebind.
        if (fieldId == br.com.renrozo.phonecorp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileLanguage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileLanguage, int fieldId) {
        // Sets bit 0x2, which only the 0x1a blocks react to, so a language change leaves the other
        // views alone.
        if (fieldId == br.com.renrozo.phonecorp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // Sets bit 0x4; with mask 0x1c this updates the four buttons, and with mask 0x1d it reruns
        // defineVisibility.
        if (fieldId == br.com.renrozo.phonecorp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileImageUrl = null;
        java.lang.String profileLogin = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = false;
        java.lang.Boolean viewModelEditModeGetValue = null;
        java.lang.String userPhone = null;
        java.lang.String userExtension = null;
        java.lang.String viewModelProfileLanguageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileLanguage = null;
        java.lang.String userMobile = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs at
        // the same time.
        br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel viewModel = mViewModel;
        java.lang.String userProfileEmail = null;
        java.lang.String userName = null;
        java.lang.String userDescription = null;
        br.com.renrozo.phonecorp.models.user.User viewModelUserGetValue = null;
        androidx.lifecycle.LiveData<br.com.renrozo.phonecorp.models.user.User> viewModelUser = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditMode = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewGONEViewVISIBLE = 0;
        int userNameNullViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewVISIBLEViewGONE = 0;

        // 0x1f covers all five bits; with none of them set, no values are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is user, editMode, view model or full rebind. Both LiveData are read here even
            // when only one changed, because defineVisibility needs values from both.
            if ((dirtyFlags & 0x1dL) != 0) {


                // read viewModel != null ? viewModel.user : null
                viewModelUser = ((viewModel) != null) ? viewModel.getUser() : null;
                // read viewModel != null ? viewModel.editMode : null
                viewModelEditMode = ((viewModel) != null) ? viewModel.getEditMode() : null;

                // Points each slot's observer at the current LiveData and drops the old one, and
                // passing null stops observing. LiveData observation through these slots only
                // works once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelUser);
                updateLiveDataRegistration(2, viewModelEditMode);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }
                if (viewModelEditMode != null) {
                    // read viewModel.editMode.getValue()
                    viewModelEditModeGetValue = viewModelEditMode.getValue();
                }

                // With no User, all five fields stay null and are bound as null text below.
                if (viewModelUserGetValue != null) {
                    // read user.name
                    userName = viewModelUserGetValue.name;
                    // read user.mobile
                    userMobile = viewModelUserGetValue.mobile;
                    // read user.phone
                    userPhone = viewModelUserGetValue.phone;
                    // read user.extension
                    userExtension = viewModelUserGetValue.extension;
                    // read user.description
                    userDescription = viewModelUserGetValue.description;
                }
                // safeUnbox turns a null Boolean into false, so edit mode counts as off until the
                // LiveData holds a value.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGetValue);

                // For example, a User whose name is null gives GONE here, and a non-null name
                // gives VISIBLE.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read user.name != null ? View.VISIBLE : View.GONE
                    userNameNullViewVISIBLEViewGONE = ((userName != null) ? (android.view.View.VISIBLE) :
                            (android.view.View.GONE));
                }
                // Example: editMode holding null unboxes to false, which makes cancel and save
                // GONE and edit and logout VISIBLE; holding true reverses all four.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }


                    // read viewModel.editMode.getValue() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.editMode.getValue() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Email, login and photo feed only the 0x19 block, so a change to editMode alone
                // (0x4) skips reading them.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read user.email
                        userProfileEmail = viewModelUserGetValue.email;
                        // read user.login
                        profileLogin = viewModelUserGetValue.login;
                        // read user.photo
                        profileImageUrl = viewModelUserGetValue.photo;
                    }
                }
            }
            // The language branch depends only on bit 0x2 and the model or full-rebind bits, and
            // is separate from user and editMode.
            if ((dirtyFlags & 0x1aL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.profileLanguage : null
                    viewModelProfileLanguage = ((viewModel) != null) ? viewModel.getProfileLanguage() : null;

                    // Slot 1 is re-registered here only when this branch runs, so the observer
                    // follows the model's current profileLanguage LiveData.
                    updateLiveDataRegistration(1, viewModelProfileLanguage);


                    if (viewModelProfileLanguage != null) {
                        // read viewModel.profileLanguage.getValue()
                        viewModelProfileLanguageGetValue = viewModelProfileLanguage.getValue();
                    }
                }
            }
        }
        // The buttons show complementary sets: cancel and save in edit mode, edit and logout
        // outside it.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnCancelEdition.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewVISIBLEViewGONE);
            this.btnEditProfile.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewGONEViewVISIBLE);
            this.btnLogout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewGONEViewVISIBLE);
            this.btnSaveProfile.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEditModeViewModelEditModeValueViewVISIBLEViewGONE);
        }
        // Trace: if only 0x4 is set, 0x4 & 0x19 is 0, so the edit fields keep their text,
        // including anything typed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDescription, userDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, userProfileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editExt, userExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMobile, userMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, userPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileLogin, profileLogin);
            // Every bit of 0x19 is also in 0x1d, so whenever this line runs, defineVisibility is
            // later called on inputName in the same pass and runs after it.
            this.inputName.setVisibility(userNameNullViewVISIBLEViewGONE);
            // The photo URL is passed even when null, which happens when there is no User.
            this.ivUser.setImgUrl(profileImageUrl);
        }
        // Only a full rebind (0x10) attaches watchers, so the eight inverse listeners are
        // installed once, not on each value change. The adapter tracks the watcher it installs per
        // view and removes the previous one when a new one is set.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDescription
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editExt
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editExtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLanguage
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editLanguageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMobile
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProfileLogin
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , editProfileLoginandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter's setText leaves the view alone when the text already matches, so the
            // value written by editLanguage's own listener comes back here without being
            // rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLanguage, viewModelProfileLanguageGetValue);
        }
        // Each of the five input layouts gets its field value together with the unboxed edit mode,
        // after all texts for this pass have been set.
        if ((dirtyFlags & 0x1dL) != 0) {

            br.com.renrozo.phonecorp.util.BindingHelperKt.defineVisibility(this.inputDescription, userDescription, androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode);
            br.com.renrozo.phonecorp.util.BindingHelperKt.defineVisibility(this.inputExt, userExtension, androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode);
            br.com.renrozo.phonecorp.util.BindingHelperKt.defineVisibility(this.inputMobile, userMobile, androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode);
            br.com.renrozo.phonecorp.util.BindingHelperKt.defineVisibility(this.inputName, userName, androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode);
            br.com.renrozo.phonecorp.util.BindingHelperKt.defineVisibility(this.inputPhone, userPhone, androidxDatabindingViewDataBindingSafeUnboxViewModelEditMode);
        }
    }
}
