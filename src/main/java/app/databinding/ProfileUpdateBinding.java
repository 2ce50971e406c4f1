/*
 * Maps a profile form layout of 6 slots onto ProfileUpdateBindingBase's edit fields, root and
 * update text. No listeners or values are bound. The flag word only tracks whether a pass is
 * pending: invalidateAll sets it, and executeBindings clears it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginResponseHandler;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class ProfileUpdateBinding extends ProfileUpdateBindingBase  {

    /**
     * Slots 1 to 5 come from these ids. Slot 0, the root RelativeLayout, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_cnic, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.tv_update, 5);
    }
    /**
     * Starts as -1L, all bits set, and the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public ProfileUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Reorders slots into the base's parameters. For example bindings[2], the et_cnic view,
     * becomes cnicEdit, bindings[1] nameEdit and bindings[0] rootLayout.
     */
    private ProfileUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[2]
            , (CustomEditText) bindings[4]
            , (CustomEditText) bindings[1]
            , (CustomEditText) bindings[3]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[5]
            );



        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(LoginResponseHandler model) {
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Overwrites the flags and schedules a pass through requestRebind.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
