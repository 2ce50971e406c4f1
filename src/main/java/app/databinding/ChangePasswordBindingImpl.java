/*
 * Builds the change-password binding. mapBindings fills an 11-slot view array, and the private
 * constructor casts the slots into the parent's fields, clears the binding tags on the four
 * tag-mapped views and registers the binding on the root. setViewModel stores the model, sets flag
 * 1 and requests a rebind. executeBindings then snapshots and zeroes mDirtyFlags under the lock
 * and, when flag 1 or 2 was set, installs new click listeners that wrap the model. The model field
 * and the flags are the state shared between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.ResetConfirmPasswordToggleListener;
import app.auth.ResetPasswordToggleListener;
import app.auth.ResetPasswordClickListener;
import app.auth.PasswordViewModel;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Wires click listeners on showConfirmPasswordImage, showPasswordImage and resetButton from the
 * PasswordViewModel. Bit 1 means the model changed, and bit 2 means a full rebind.
 */
public class ChangePasswordBindingImpl extends ChangePasswordBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 of the 11-slot array. Slots 0 to 3 have no id here: they are the scroll
        // view, showPasswordImage, showConfirmPasswordImage and resetButton.
        sViewsWithIds.put(R.id.rl_root, 4);
        sViewsWithIds.put(R.id.ll_password, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.ll_cnfrm_password, 7);
        sViewsWithIds.put(R.id.et__cnfrm_password, 8);
        sViewsWithIds.put(R.id.rl_forgot, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
    }
    // views
    public final ScrollView scrollView;

    /**
     * Every bit is set at first, so the binding counts as pending until invalidateAll, called last
     * in the constructor, overwrites the value with 2.
     */
    public long mDirtyFlags = -1L;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[8]
            , (CustomEditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (CustomTextView) bindings[3]
            );
        // Only the four tag-mapped slots carry a binding tag that needs clearing.
        this.showConfirmPasswordImage.setTag(null);
        this.showPasswordImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.resetButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setViewModel that runs after
        // this point raises bit 1 again and its change is not wiped by this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordViewModel viewModel = this.viewModel;
        ResetPasswordClickListener resetClick = null;
        ResetConfirmPasswordToggleListener confirmPasswordToggle = null;
        ResetPasswordToggleListener passwordToggle = null;

        // flag 1: view model set, flag 2: full rebind
        if ((dirtyFlags & 3L) != 0
                && viewModel != null) {

                passwordToggle = new ResetPasswordToggleListener(viewModel);
                resetClick = new ResetPasswordClickListener(viewModel);
                confirmPasswordToggle = new ResetConfirmPasswordToggleListener(viewModel);
        }
        // Example: after setViewModel(null) the flags are 1, and 1 & 3 is nonzero. The model check
        // fails, so all three views get a null listener and any earlier one is removed. With flags
        // 0 nothing is touched and the old listeners stay.
        if ((dirtyFlags & 3L) != 0) {
            this.showConfirmPasswordImage.setOnClickListener(confirmPasswordToggle);
            this.showPasswordImage.setOnClickListener(passwordToggle);
            this.resetButton.setOnClickListener(resetClick);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PasswordViewModel viewModel) {
        // The model is assigned before bit 1 is raised, so the pass requested below reads this
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 2 is reported to registered property callbacks. The rebind itself is
        // requested separately on the next line.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be set through setViewModel, not
        // through the generic variable route.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since 0 local fields are passed to super, so no field
        // change here triggers a rebind.
        return false;
    }
}
