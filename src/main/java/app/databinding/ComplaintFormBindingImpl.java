/*
 * Binds the complaint form layout to a ComplaintForm view model. The public constructor collects
 * 20 views through mapBindings, and the private one passes them by position to
 * ComplaintFormBinding and marks all bindings dirty. setViewModel sets flag bit 0 and
 * invalidateAll sets bit 1, and each schedules a rebind. executeBindings takes and clears the
 * flags under the object lock. If any bit was set, it puts an AttachmentClickListener on the form
 * layout and the other-type row and a submit listener on tvRegBtn; with no view model those
 * listeners are cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AttachmentClickListener;
import app.auth.ComplaintForm;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class ComplaintFormBindingImpl extends ComplaintFormBinding  {

    /**
     * Maps layout ids to slots 4 to 19 of the bindings array. Slots 0 to 3 have no entry here;
     * they are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.ll_cnic, 9);
        sViewsWithIds.put(R.id.et_cnic, 10);
        sViewsWithIds.put(R.id.spinner_type, 11);
        sViewsWithIds.put(R.id.spinner_road, 12);
        sViewsWithIds.put(R.id.et_feedback, 13);
        sViewsWithIds.put(R.id.tv_attachment, 14);
        sViewsWithIds.put(R.id.tv_attach, 15);
        sViewsWithIds.put(R.id.iv_attachment, 16);
        sViewsWithIds.put(R.id.tv_attachment_count, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
    }

    public final ScrollView rootScrollView;
    public final LinearLayout formLayout;

    public ComplaintFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is one more than the highest slot, 19, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * Each index must match the type it is cast to. For example, slot 10 (et_cnic) becomes etCnic
     * and slot 12 (spinner_road) becomes roadSpinner. Field initializers run after the super call,
     * so mDirtyFlags is all ones until invalidateAll below sets it to 0x2.
     */
    private ComplaintFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomEditText) bindings[10]
                , (CustomEditText) bindings[13]
                , (CustomEditText) bindings[6]
                , (CustomEditText) bindings[8]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[18]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[4]
                , (Spinner) bindings[12]
                , (Spinner) bindings[11]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[3]
                );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.rlOtherType.setTag(null);
        this.tvRegBtn.setTag(null);
        // Stores this binding on the root under the dataBinding tag, so DataBindingUtil can find
        // it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass runs with only bit 1 set and no view model, so the click listeners start
        // out null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which folds any pending bit 0 into the full rebind;
                // both cause the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that executeBindings holds while taking the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ComplaintForm ViewModel) {
        // The model is written before the flag is set, so a pass that sees bit 0 also reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel arriving mid-pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplaintForm viewModel = mViewModel;
        // Example: after construction and setViewModel the flags are 0x2 | 0x1 = 0x3, so listeners
        // are rebuilt. A later pass with no new calls sees 0 and leaves the views alone.
        long changed = dirtyFlags & 0x3L;
        AttachmentClickListener attachmentClick = null;
        View.OnClickListener submitClick;

        if (changed != 0 && viewModel != null) {
            attachmentClick = new AttachmentClickListener(viewModel);
            // Captures the local viewModel, so a later setViewModel changes the target only after
            // the next pass replaces this listener.
            submitClick = v -> viewModel.validateAndSubmit(v);
        } else {
            submitClick = null;
        }
        // Also runs when viewModel is null, which removes all three click listeners.
        if (changed != 0) {
            this.formLayout.setOnClickListener(attachmentClick);
            this.rlOtherType.setOnClickListener(attachmentClick);
            this.tvRegBtn.setOnClickListener(submitClick);
        }
    }

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the view model can be set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked (the local field count passed up is 0), so no field change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
