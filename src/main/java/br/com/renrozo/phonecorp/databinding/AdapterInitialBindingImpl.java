/*
 * Copies an Initial's letter and selected state onto the row's single TextView. setInitial,
 * reached directly or through setVariable, stores the value, raises bit 0 and schedules a rebind.
 * invalidateAll instead sets bit 1 to force a full pass. executeBindings then takes and clears the
 * flags under the lock, reads the fields once, and writes both the text and the selection when
 * either bit is set.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.BR;

/**
 * Binds initial's letter to the root text view, which is selected while the letter filters the
 * list.
 */
public class AdapterInitialBindingImpl extends AdapterInitialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the root TextView is the only view captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public AdapterInitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdapterInitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a binding with no initial still shows empty text and is
        // unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending flags with bit 1 alone; executeBindings treats it like bit 0,
            // because the mask 0x3 covers both.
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
        // Only BR.initial is accepted; a value of any other type fails the cast with a
        // ClassCastException.
        if (BR.initial == variableId) {
            setInitial((br.com.renrozo.phonecorp.view.contactlist.adapter.Initial) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInitial(@Nullable br.com.renrozo.phonecorp.view.contactlist.adapter.Initial Initial) {
        // Stored before the flag is raised, so the pass scheduled below sees the new value.
        this.mInitial = Initial;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change separately from scheduling the view update.
        notifyPropertyChanged(BR.initial);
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
            // Flags are taken and cleared under the lock, so a setInitial that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String initialLetter = null;
        boolean initialSelected = false;
        br.com.renrozo.phonecorp.view.contactlist.adapter.Initial initial = mInitial;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null initial keeps the defaults of null text and false. For example, letter
                // "B" with selected true gives text B on a selected view.
                if (initial != null) {
                    // read initial.letter
                    initialLetter = initial.getLetter();
                    // read initial.selected
                    initialSelected = initial.getSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setSelected(initialSelected);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, initialLetter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial
        flag 1 (0x2L): null
    flag mapping end*/
}
