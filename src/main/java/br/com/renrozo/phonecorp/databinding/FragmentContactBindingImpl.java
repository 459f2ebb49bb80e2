/*
 * Locates the six id'd views of fragment_contact and its root ScrollView, then passes the six to
 * the base constructor. The id table gives each view a slot, mapBindings fills a seven-slot array
 * from the tree, and the private constructor casts by slot index. Because setVariable and
 * onFieldChange always return false, the only live state afterwards is the dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.R;

/**
 * Binds the views of fragment_contact by id; no variables, no observed fields.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 6 in the order the views are passed up; slot 0 is the root, which is why
        // mapBindings asks for 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_contact_name, 1);
        sViewsWithIds.put(R.id.edit_contact_email, 2);
        sViewsWithIds.put(R.id.edit_contact_phone, 3);
        sViewsWithIds.put(R.id.edit_contact_subject, 4);
        sViewsWithIds.put(R.id.edit_contact_message, 5);
        sViewsWithIds.put(R.id.btn_send_contact, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base field expects. For example, R.id.btn_send_contact
        // maps to slot 6, so bindings[6] becomes btnSendContact as a MaterialButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
        );
        // The root here is a ScrollView, so this cast fails if the layout's root element changes
        // type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run; the flag itself was set while holding the lock.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
