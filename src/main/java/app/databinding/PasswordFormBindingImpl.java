/*
 * Binds the password update layout to a PasswordUpdatePresenter. The public constructor collects
 * 14 views through mapBindings, and the private one passes them by position to PasswordFormBinding
 * and marks all bindings dirty. setViewModel sets flag bit 0 and invalidateAll sets bit 1, and
 * each schedules a rebind. executeBindings swaps the flags to zero under the object lock. If any
 * bit was set, it attaches four presenter-backed listeners: three password visibility toggles and
 * the update click on tvLoginBtn. With no presenter, those listeners are cleared instead.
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

import app.auth.ConfirmPasswordToggleListener;
import app.auth.CurrentPasswordToggleListener;
import app.auth.NewPasswordToggleListener;
import app.auth.PasswordUpdatePresenter;
import app.auth.UpdatePasswordClickListener;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class PasswordFormBindingImpl extends PasswordFormBinding  {

    /**
     * Maps layout ids to slots 5 to 13 of the bindings array. Slots 0 to 4 have no entry here;
     * they are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 5);
        sViewsWithIds.put(R.id.ll_old_password, 6);
        sViewsWithIds.put(R.id.et_old_password, 7);
        sViewsWithIds.put(R.id.ll_password, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.ll_cnfrm_password, 10);
        sViewsWithIds.put(R.id.et__cnfrm_password, 11);
        sViewsWithIds.put(R.id.rl_forgot, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
    }

    public final ScrollView rootScrollView;

    public PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot, 13, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Each index must match the type it is cast to. For example, slot 11 (et__cnfrm_password)
     * becomes etCnfrmPassword and slot 1 becomes ivToggleOldPassword. Field initializers run after
     * the super call, so mDirtyFlags is all ones until invalidateAll below sets it to 0x2.
     */
    private PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomEditText) bindings[11]
                , (CustomEditText) bindings[7]
                , (CustomEditText) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[5]
                , (CustomTextView) bindings[4]
                );
        this.ivCnfrmPassword.setTag(null);
        this.ivPassword.setTag(null);
        this.ivToggleOldPassword.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvLoginBtn.setTag(null);
        // Stores this binding on the root under the dataBinding tag, so DataBindingUtil can find
        // it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass runs with only bit 1 set, so all four listeners start out null until a
        // presenter arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which folds any pending bit 0 into the full rebind;
                // both lead to the same work.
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
    public void setViewModel(PasswordUpdatePresenter ViewModel) {
        // The presenter is written before the flag is set, so a pass that sees bit 0 also reads
        // the new presenter.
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
        PasswordUpdatePresenter viewModel = mViewModel;
        // Example: after construction and setViewModel the flags are 0x2 | 0x1 = 0x3, so all four
        // listeners are rebuilt. A later pass with no new calls sees 0 and leaves the views alone.
        long changed = dirtyFlags & 0x3L;
        ConfirmPasswordToggleListener confirmPasswordToggle = null;
        CurrentPasswordToggleListener currentPasswordToggle;
        UpdatePasswordClickListener updatePasswordClick;
        NewPasswordToggleListener newPasswordToggle;

        if (changed != 0 && viewModel != null) {
            newPasswordToggle = new NewPasswordToggleListener(viewModel);
            currentPasswordToggle = new CurrentPasswordToggleListener(viewModel);
            updatePasswordClick = new UpdatePasswordClickListener(viewModel);
            confirmPasswordToggle = new ConfirmPasswordToggleListener(viewModel);
        } else {
            newPasswordToggle = null;
            currentPasswordToggle = null;
            updatePasswordClick = null;
        }
        // Also runs when the presenter is null, which removes the click listeners.
        if (changed != 0) {
            this.ivCnfrmPassword.setOnClickListener(confirmPasswordToggle);
            this.ivPassword.setOnClickListener(newPasswordToggle);
            this.ivToggleOldPassword.setOnClickListener(currentPasswordToggle);
            this.tvLoginBtn.setOnClickListener(updatePasswordClick);
        }
    }

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the presenter can be set only through setViewModel.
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
