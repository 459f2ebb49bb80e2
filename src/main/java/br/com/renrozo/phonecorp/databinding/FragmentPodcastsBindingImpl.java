/*
 * Holds the concrete binding for fragment_podcasts. The public constructor walks the inflated tree
 * once and fills a five-slot array: the root plus four views found by id. The private constructor
 * hands slots 1 to 4 to the base type and keeps slot 0 itself. Because there are no variables or
 * observed fields, the dirty-flag methods only record whether a rebind was requested, and
 * executeBindings just clears that record.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.R;

/**
 * Binds the views of fragment_podcasts by id; no variables, no observed fields.
 */
public class FragmentPodcastsBindingImpl extends FragmentPodcastsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // start at 1, and the count of 5 passed to mapBindings is the highest slot plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rv_podcasts, 2);
        sViewsWithIds.put(R.id.tv_center_message, 3);
        sViewsWithIds.put(R.id.podcasts_container_fragment, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPodcastsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[] of length 5 filled from root's view tree, and the
        // private constructor then casts each slot. Adding an id above means raising this count to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPodcastsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in the table: bindings[1] is swipe_refresh and
        // bindings[4] is podcasts_container_fragment. The 0 is the local field count, since
        // nothing is observed.
        super(bindingComponent, root, 0
            , (br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout. setRootTag then stores this binding on root so
        // the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0 set and schedules a rebind. That pass only resets the flag, so all
        // this does is make hasPendingBindings return true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
