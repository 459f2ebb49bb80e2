/*
 * Binds the likes screen's layout to a LikesViewModel held in the vm variable, and keeps only the
 * title text view in step with it. The constructor finds the views through mapBindings and then
 * calls invalidateAll, which schedules the first executeBindings pass. Each later change marks a
 * bit in mDirtyFlags. Assigning vm marks 0x2, and a change in the observed title LiveData reaches
 * onFieldChange and marks 0x1. executeBindings takes those bits under the lock, walks
 * vm.getBinding().getTitle(), re-registers that LiveData as local field 0 and writes its value
 * into tvTitle.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.BR;

public class ActivityLikesBindingImpl extends ActivityLikesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots in the bindings array that mapBindings fills. Slots 0 and
        // 1 are not listed here because they hold the root layout and the bound title view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.rv_likes, 4);
        sViewsWithIds.put(R.id.txt_center_message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLikesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the bindings array size, one more than the highest slot (5) in sViewsWithIds,
        // so adding a view with a new slot means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the title LiveData, id 0, is watched.
        // The casts must follow the superclass constructor's parameter order, so slot numbers and
        // argument positions change together.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that let mapBindings locate these views, freeing each view's tag
        // slot.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the bit set is exactly 0x4. That alone passes the 0x7
            // mask in executeBindings, so the whole title chain is re-read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not been pushed to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller can tell the variable was not
        // taken. A vm of another type fails in the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 marks vm as changed. The property notification and rebind request follow
            // only after the bit is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData registered in executeBindings; any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmBindingTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmBindingTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmBindingTitle, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is bit 0x1 set, and returning true asks
        // the framework to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the bits and clears them under one lock. A change that arrives while
        // views are being written sets a fresh bit, so it causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel vm = mVm;
        java.lang.String vmBindingTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBindingTitle = null;
        br.com.renrozo.phonecorp.viewmodel.likes.LikesViewModel.LikesBinding vmBinding = null;

        // The 0x7 mask covers title, vm and invalidate-all, so any of them re-reads the full
        // chain. For example, dirtyFlags 0x1 gives 0x1 & 0x7 = 1, and the text is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.binding
                vmBinding = vm.getBinding();
            }
            if (vmBinding != null) {
                // read vm.binding.title
                vmBindingTitle = vmBinding.getTitle();
            }

            // Called even when the chain yields null, so the observer follows whichever LiveData
            // object is current and stops watching when there is none.
            updateLiveDataRegistration(0, vmBindingTitle);


            if (vmBindingTitle != null) {
                // read vm.binding.title.getValue()
                vmBindingTitleGetValue = vmBindingTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm, binding, title or value leaves vmBindingTitleGetValue null, and that null
            // is what the text view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmBindingTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.binding.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
