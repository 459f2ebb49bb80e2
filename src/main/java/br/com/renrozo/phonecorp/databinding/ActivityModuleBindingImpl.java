/*
 * Binds a module screen's layout to a ModuleViewModel held in vm, keeping tvTitle in step with the
 * vm.title LiveData. The constructor fills the view fields from the bindings array and calls
 * invalidateAll to schedule the first pass. setVm marks bit 0x2, and a change in the observed
 * title marks 0x1 through onFieldChange. executeBindings takes and clears the bits under the lock,
 * re-registers vm.title as local field 0 and writes its current value into tvTitle.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.BR;
import br.com.renrozo.phonecorp.viewmodel.ModuleViewModel;

public class ActivityModuleBindingImpl extends ActivityModuleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 7 for views with ids. The toolbar id comes from compal's R, the others from
        // this package's R. Slots 0 and 1 are the root and the bound title view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.iv_filter, 3);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.container_fragment, 4);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.podcast_overlay, 5);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.podcast_episode_cover, 6);
        sViewsWithIds.put(br.com.renrozo.phonecorp.R.id.podcast_episode_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array size, one more than the highest slot (7) used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the vm.title LiveData with id 0. The casts must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (br.com.renrozo.phonecorp.view.components.PodcastOverlay) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags mapBindings used to find the root and title views.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Called last, so all fields are set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment leaves only 0x4, which the 0x7 mask in executeBindings accepts, so the
            // title is re-read in full.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means the views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-ModuleViewModel value fails in the cast.
        if (BR.vm == variableId) {
            setVm((ModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.ModuleViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Marks vm changed before notifying observers of BR.vm and scheduling a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title LiveData, is handled.
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // LiveData reports its changes as BR._all, which sets bit 0x1 and returns true so a rebind
        // follows.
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
        // Copying and clearing under one lock means a change landing mid-pass sets a new bit and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.renrozo.phonecorp.viewmodel.ModuleViewModel vm = mVm;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;

        // Mask 0x7 covers all three bits. For example, only vm changed gives 0x2 & 0x7 = 2, and
        // the title is re-read from the new vm.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.title
                vmTitle = vm.title;
            }

            // Runs even when vmTitle is null, so the observer always tracks the current LiveData
            // object, or none.
            updateLiveDataRegistration(0, vmTitle);


            if (vmTitle != null) {
                // read vm.title.getValue()
                vmTitleGetValue = vmTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Calls TextView.setText directly, where the other screens use TextViewBindingAdapter.
            // A null vm, title or value passes null, which TextView shows as empty text.
            this.tvTitle.setText(vmTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
