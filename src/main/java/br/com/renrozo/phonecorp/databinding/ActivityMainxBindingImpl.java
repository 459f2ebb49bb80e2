/*
 * Holds the main screen's views for code to reach by field, and keeps a MainViewModel reference in
 * mVm without binding any expressions to it. The constructor fills the view fields through
 * mapBindings and requests a first pass. executeBindings only clears the dirty bits, so no view
 * content comes from this class. With zero observed local fields, onFieldChange has nothing to
 * handle.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.BR;
import br.com.renrozo.phonecorp.R;

public class ActivityMainxBindingImpl extends ActivityMainxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 come from ids in two resource classes: the toolbar and title ids are taken
        // from compal's R, the rest from this package's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(br.com.renrozo.compal.R.id.toolbar, 2);
        sViewsWithIds.put(br.com.renrozo.compal.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_main_icon, 4);
        sViewsWithIds.put(R.id.iv_main_filter, 5);
        sViewsWithIds.put(R.id.pager_modules, 6);
        sViewsWithIds.put(R.id.podcast_overlay, 7);
        sViewsWithIds.put(R.id.tab_modules, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the bindings array size covering slots 0 to 8; a new slot beyond 8 needs this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no LiveData or observable is registered and onFieldChange
        // never receives a real change.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (br.com.renrozo.phonecorp.common.PhonecorpViewPager) bindings[6]
                , (br.com.renrozo.phonecorp.view.components.PodcastOverlay) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a pass; executeBindings only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After the first pass clears this bit, hasPendingBindings returns false.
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
        // Returns false for any variable id other than vm.
        if (BR.vm == variableId) {
            setVm((br.com.renrozo.phonecorp.viewmodel.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.main.MainViewModel Vm) {
        // Only stores the reference. It sets no dirty bit, sends no property notification and
        // requests no rebind, so assigning vm changes no view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing was registered for observation.
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
