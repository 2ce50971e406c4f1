/*
 * Binds the profile editing screen. mapBindings fills 19 slots, and the private constructor casts
 * them into the parent's fields in parameter order, clears the tags of the four tag-mapped views
 * and registers the binding on the root. setViewModel stores the ProfileViewModel, sets flag 1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and, when flag
 * 1 or 2 was set, attaches three new click listeners that wrap the model, or null listeners if
 * there is no model.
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

import app.auth.ProfilePhotoClickListener;
import app.auth.ChangePhotoClickListener;
import app.auth.ProfileSubmitClickListener;
import app.auth.ProfileViewModel;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;
import pk.valletia.gov.motorwayhumsafar.widget.ImageViewRoundedStroke;

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    /**
     * Ids for slots 4 to 18. Slots 0 to 3 (scrollView, profileImageStroke, changePhotoImage and
     * submitButton) carry binding tags instead and have no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.ll_mobile, 7);
        sViewsWithIds.put(R.id.et_mobile, 8);
        sViewsWithIds.put(R.id.ll_email, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.ll_reg_no, 11);
        sViewsWithIds.put(R.id.ll_car_mask, 12);
        sViewsWithIds.put(R.id.et_reg_label, 13);
        sViewsWithIds.put(R.id.et_reg_year, 14);
        sViewsWithIds.put(R.id.et_reg_number, 15);
        sViewsWithIds.put(R.id.et_reg_alphabet, 16);
        sViewsWithIds.put(R.id.et_reg_no, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
    }
    // views
    public final ScrollView scrollView;

    /**
     * Every bit is set until invalidateAll, the constructor's last step, writes 2. Bit 1 marks a
     * new model and bit 2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ProfileEditBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's order exactly. For example, slot 17
        // (et_reg_no) goes to regNoEdit, which the parent does not keep.
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[10]
            , (CustomEditText) bindings[8]
            , (CustomEditText) bindings[6]
            , (CustomEditText) bindings[16]
            , (CustomEditText) bindings[13]
            , (CustomEditText) bindings[17]
            , (CustomEditText) bindings[15]
            , (CustomEditText) bindings[14]
            , (ImageView) bindings[2]
            , (ImageViewRoundedStroke) bindings[1]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[4]
            , (CustomTextView) bindings[3]
            );
        // Only the four tag-mapped views have a binding tag to clear.
        this.changePhotoImage.setTag(null);
        this.profileImageStroke.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        // The snapshot and the reset happen in one locked step, so a model set while the listeners
        // are being built raises bit 1 again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        ChangePhotoClickListener changePhotoClick = null;
        ProfilePhotoClickListener profilePhotoClick = null;
        ProfileSubmitClickListener profileSubmitClick = null;

        // flag 1: view model set, flag 2: full rebind
        if ((dirtyFlags & 3L) != 0
                && viewModel != null) {

                changePhotoClick = new ChangePhotoClickListener(viewModel);

                profilePhotoClick = new ProfilePhotoClickListener(viewModel);

                profileSubmitClick = new ProfileSubmitClickListener(viewModel);
        }
        // Example: flags of 1 after setViewModel(null) give 1 & 3 = 1. The null check skips
        // creation, so all three views get null. Flags of 0 leave the listeners from the last pass
        // in place.
        if ((dirtyFlags & 3L) != 0) {
            this.changePhotoImage.setOnClickListener(changePhotoClick);
            this.profileImageStroke.setOnClickListener(profilePhotoClick);
            this.submitButton.setOnClickListener(profileSubmitClick);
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
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Property id 2 goes to registered property callbacks. The rebind is requested separately
        // on the next line.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model cannot be set by variable id; setViewModel is the only route.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
