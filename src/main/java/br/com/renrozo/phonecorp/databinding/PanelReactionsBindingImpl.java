/*
 * Holds the concrete binding for panel_reactions. The public constructor maps the inflated tree
 * into nine slots: a root LinearLayout in slot 0 and eight views by id. It gives slots 1 to 8 to
 * the base type in declaration order. With no variables or observed fields, the remaining methods
 * only set, test and clear one dirty flag.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.R;

/**
 * Binds the views of panel_reactions by id; no variables, no observed fields.
 */
public class PanelReactionsBindingImpl extends PanelReactionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each id a slot from 1 to 8. Slot 0 is reserved for the root, so the bindings array
        // has nine entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_summary, 1);
        sViewsWithIds.put(R.id.tv_top_reactions, 2);
        sViewsWithIds.put(R.id.tv_total_reactions, 3);
        sViewsWithIds.put(R.id.tv_comments, 4);
        sViewsWithIds.put(R.id.ll_reaction_options, 5);
        sViewsWithIds.put(R.id.btn_react, 6);
        sViewsWithIds.put(R.id.btn_comment, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PanelReactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must be the highest slot plus one. Adding a view id means raising it, or that view
        // has no slot to fill.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PanelReactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that id. For example, bindings[6] is btn_react
        // and bindings[8] is btn_share, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
        );
        // Unlike the fragment layouts, this root is a LinearLayout, so slot 0 is cast to that
        // type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind. Because executeBindings binds no expressions, this
        // only keeps hasPendingBindings true until that pass runs.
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
        // Returns false for every id, because panel_reactions declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the local field count passed to
        // the base is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the dirty flag without touching any view, since no expression is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
