/*
 * Concrete binding for fragment_forum whose one piece of logic sets the new-topic button to
 * VISIBLE or GONE from the view model's canCreateTopic. setForuViewModel or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the bits, reads
 * canCreateTopic once and applies the visibility. mDirtyFlags is shared between those callers and
 * the binding pass, so each access holds synchronized(this).
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.BR;
import br.com.renrozo.phonecorp.R;

/**
 * Binds the views of fragment_forum; the new-topic button shows only when foruViewModel allows
 * creating topics (hidden with no view model).
 */
public class FragmentForumBindingImpl extends FragmentForumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the new-topic button, is found by its binding tag rather than by id.
        sViewsWithIds.put(R.id.rv_forum, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.txt_center_message, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, the button 1 found by tag, and the three id-mapped views 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After mapBindings has placed the button and root by their layout tags, those tags are
        // cleared.
        this.fabNewTopic.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. Because executeBindings tests 0x3, this alone
            // recomputes the button's visibility, which is GONE while no view model is set.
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
        // Any other id returns false, so a caller setting variables by id learns that this layout
        // lacks that one.
        if (BR.foruViewModel == variableId) {
            setForuViewModel((br.com.renrozo.phonecorp.viewmodel.forum.ForumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForuViewModel(@Nullable br.com.renrozo.phonecorp.viewmodel.forum.ForumViewModel ForuViewModel) {
        this.mForuViewModel = ForuViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of BR.foruViewModel first; then the rebind that applies the new
        // value is scheduled.
        notifyPropertyChanged(BR.foruViewModel);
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
            // The copy and the clear happen under one lock, so a setter call arriving after this
            // point sets a fresh bit and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.renrozo.phonecorp.viewmodel.forum.ForumViewModel foruViewModel = mForuViewModel;
        boolean foruViewModelCanCreateTopic = false;
        int foruViewModelCanCreateTopicViewVISIBLEViewGONE = 0;

        // Either 0x1 (new view model) or 0x2 (full invalidate) triggers the read; with neither
        // set, the button keeps its current visibility.
        if ((dirtyFlags & 0x3L) != 0) {


                // canCreateTopic is read only here, during a rebind, and no listener is registered
                // on the view model. A later change therefore shows only after another
                // setForuViewModel or invalidateAll.
                if (foruViewModel != null) {
                    // read foruViewModel.canCreateTopic
                    foruViewModelCanCreateTopic = foruViewModel.getCanCreateTopic();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: canCreateTopic true yields View.VISIBLE below; false, or a null view
                // model, yields View.GONE.
                if (foruViewModelCanCreateTopic) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read foruViewModel.canCreateTopic ? View.VISIBLE : View.GONE
                foruViewModelCanCreateTopicViewVISIBLEViewGONE = ((foruViewModelCanCreateTopic) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.fabNewTopic.setVisibility(foruViewModelCanCreateTopicViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foruViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): foruViewModel.canCreateTopic ? View.VISIBLE : View.GONE
        flag 3 (0x8L): foruViewModel.canCreateTopic ? View.VISIBLE : View.GONE
    flag mapping end*/
}
