/*
 * Binds the news-details layout to a NewsDetailsViewModel, feeding three text views from the date,
 * caption and title LiveData under vm.details. Dirty bits mark which input changed: 0x1 date, 0x2
 * caption, 0x4 title, 0x8 vm, 0x10 invalidate-all. Each text view has its own mask, so a change in
 * one LiveData rewrites only its view. onFieldChange turns LiveData changes into those bits, setVm
 * marks 0x8, and the constructor's invalidateAll sets 0x10 for the first full pass.
 * executeBindings takes the bits, re-registers each affected LiveData, and also hides the caption
 * when its value is null.
 */
package br.com.renrozo.phonecorp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.BR;
import br.com.renrozo.phonecorp.R;

public class ActivityNewsDetailsBindingImpl extends ActivityNewsDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 14 for views with ids. The toolbar, title and reactions panel ids come from
        // compal's R, the others from this package's R. Slots 0 to 3 are the root and the three
        // bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(br.com.renrozo.compal.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(br.com.renrozo.compal.R.id.tv_title, 7);
        sViewsWithIds.put(R.id.scroll_news, 8);
        sViewsWithIds.put(R.id.wrapper, 9);
        sViewsWithIds.put(R.id.title_wrapper, 10);
        sViewsWithIds.put(R.id.container_image, 11);
        sViewsWithIds.put(R.id.iv_news_image, 12);
        sViewsWithIds.put(R.id.textBody, 13);
        sViewsWithIds.put(br.com.renrozo.compal.R.id.reactions_panel, 14);
    }

    public ActivityNewsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, one more than the highest slot (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 date, 1 caption, 2 title. The root lands in rootView from
        // slot 0, so there is no separate root field.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (br.com.renrozo.phonecorp.view.components.ReactionsPanel) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ScrollView) bindings[8]
                , (android.webkit.WebView) bindings[13]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
        // Clears the layout tags mapBindings used to find the root and the three bound text views.
        this.rootView.setTag(null);
        this.tvNewsCaption.setTag(null);
        this.tvNewsDate.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass can touch all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x10, which every mask in executeBindings includes, so all three text
            // views are rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of another type fails in the cast.
        if (BR.vm == variableId) {
            setVm((br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new vm re-reads date, caption and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls in executeBindings: 0
        // date, 1 caption, 2 title. Other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmDetailsDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmDetailsCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmDetailsTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmDetailsDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmDetailsDate, int fieldId) {
        // LiveData changes arrive as BR._all. The date handler sets only 0x1, so only the date
        // section runs on the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeVmDetailsCaption(androidx.lifecycle.MutableLiveData<java.lang.String> VmDetailsCaption, int fieldId) {
        // Sets 0x2, which selects the caption's text and visibility updates.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeVmDetailsTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmDetailsTitle, int fieldId) {
        // Sets 0x4, which selects only the title update.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change arriving mid-pass sets a new bit and
        // causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel vm = mVm;
        java.lang.String vmDetailsDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailsDate = null;
        br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel.NewsDetailsBinding vmDetails = null;
        java.lang.String vmDetailsCaptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailsTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailsCaption = null;
        java.lang.String vmDetailsTitleGetValue = null;
        boolean vmDetailsCaptionGetValueNotNull = false;
        int vmDetailsCaptionVisibility = 0;

        // 0x1f is the union of all five input bits; vm.details is read once here and shared by the
        // three sections below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (vm != null) {
                // read vm.details
                vmDetails = vm.details;
            }


            // 0x19 is invalidate-all, vm and date. For example, a caption-only change, 0x2, gives
            // 0x2 & 0x19 = 0, so the date is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vmDetails != null) {
                        // read vm.details.date
                        vmDetailsDate = vmDetails.date;
                    }

                // Runs even with a null LiveData, so the observer on slot 0 follows the current
                // object or drops.
                updateLiveDataRegistration(0, vmDetailsDate);


                if (vmDetailsDate != null) {
                    // read vm.details.date.getValue()
                    vmDetailsDateGetValue = vmDetailsDate.getValue();
                }
            }
            // 0x1a is invalidate-all, vm and caption; the caption text and its visibility are
            // worked out together.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vmDetails != null) {
                        // read vm.details.caption
                        vmDetailsCaption = vmDetails.caption;
                    }

                // Keeps slot 1 watching whatever caption LiveData vm.details holds now.
                updateLiveDataRegistration(1, vmDetailsCaption);


                if (vmDetailsCaption != null) {
                    // read vm.details.caption.getValue()
                    vmDetailsCaptionGetValue = vmDetailsCaption.getValue();
                }

                // read vm.details.caption.getValue() != null
                vmDetailsCaptionGetValueNotNull = (vmDetailsCaptionGetValue) != (null);
                // Bit 0x40 marks the non-null caption case and 0x20 the null case, matching flags
                // 6 and 5 in the mapping below.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (vmDetailsCaptionGetValueNotNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // caption is only shown when there is one
                vmDetailsCaptionVisibility = vmDetailsCaptionGetValueNotNull ? View.VISIBLE : View.GONE;
            }
            // 0x1c is invalidate-all, vm and title; only this section reads and registers the
            // title.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vmDetails != null) {
                        // read vm.details.title
                        vmDetailsTitle = vmDetails.title;
                    }

                // Keeps slot 2 watching whatever title LiveData vm.details holds now.
                updateLiveDataRegistration(2, vmDetailsTitle);


                if (vmDetailsTitle != null) {
                    // read vm.details.title.getValue()
                    vmDetailsTitleGetValue = vmDetailsTitle.getValue();
                }
            }
        }
        // Writes the text and the visibility under the same mask used to compute them, so the two
        // never get out of step.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsCaption, vmDetailsCaptionGetValue);
            this.tvNewsCaption.setVisibility(vmDetailsCaptionVisibility);
        }
        // With a null vm, details, LiveData or value, the date view receives null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDate, vmDetailsDateGetValue);
        }
        // Rewritten only when the title, vm or invalidate-all bit was set.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, vmDetailsTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.details.date
        flag 1 (0x2L): vm.details.caption
        flag 2 (0x4L): vm.details.title
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.details.caption.getValue() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.details.caption.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
