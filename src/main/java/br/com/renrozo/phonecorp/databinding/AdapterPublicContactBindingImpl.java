/*
 * Copies a PublicContact's photo, name, e-mail and extension into the row's views. setContact,
 * reached directly or through setVariable, stores the contact, raises bit 0 and schedules a
 * rebind. invalidateAll sets bit 1 to force a full pass. executeBindings then takes and clears the
 * flags under the lock, reads the four properties once, formats the extension through a string
 * resource, and writes all four views whenever either bit is set.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.BR;
import br.com.renrozo.phonecorp.R;

/**
 * Binds contact's photo, name, e-mail and extension to the row's four tagged views.
 */
public class AdapterPublicContactBindingImpl extends AdapterPublicContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the four child views are found by their binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterPublicContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterPublicContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the photo, 2 the name, 3 the e-mail and 4 the extension; the arguments are
        // ordered to fit the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (br.com.renrozo.phonecorp.view.components.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        // Each binding tag is cleared once its view has been captured.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvExtension.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a row with no contact still gets empty text and the formatted
        // extension.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending flags with bit 1 alone; both bits fall under the mask 0x3 in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.contact is accepted; a value of any other type fails the cast with a
        // ClassCastException.
        if (BR.contact == variableId) {
            setContact((br.com.renrozo.phonecorp.models.user.PublicContact) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable br.com.renrozo.phonecorp.models.user.PublicContact Contact) {
        // Stored before the flag is raised, so the scheduled pass reads the new contact.
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners separately from scheduling the view update.
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setContact that arrives mid-pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhoto = null;
        java.lang.String contactName = null;
        java.lang.String contactEmail = null;
        java.lang.String contactExtension = null;
        java.lang.String tvExtensionAndroidStringContactExtensionContactExtension = null;
        br.com.renrozo.phonecorp.models.user.PublicContact contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null contact leaves all four strings null. The extension is still run through
                // R.string.contact_extension with a null argument, so tvExtension shows that
                // resource's text rather than becoming empty.
                if (contact != null) {
                    // read contact.photo
                    contactPhoto = contact.getPhoto();
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.email
                    contactEmail = contact.getEmail();
                    // read contact.extension
                    contactExtension = contact.getExtension();
                }


                // read @string/contact_extension
                tvExtensionAndroidStringContactExtensionContactExtension = tvExtension.getResources().getString(R.string.contact_extension, contactExtension);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivPhoto.setImgUrl(contactPhoto);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and this
            // holds for all three text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, contactEmail);
            // Shows the resource-formatted string, not the raw extension value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtension, tvExtensionAndroidStringContactExtensionContactExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, contactName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
