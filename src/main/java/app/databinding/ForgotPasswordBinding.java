/*
 * Wires a forgot-password layout of 7 mapped slots to ForgotPasswordBindingBase, and gives
 * forgotButton a CheckUserClickListener built from the PhoneVerifyPresenter model. setModel stores
 * the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the instance lock and, if either bit was set, replaces the
 * button's listener. The constructor ends with invalidateAll, so the first pass runs even when no
 * model has been given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.CheckUserClickListener;
import app.auth.PhoneVerifyPresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class ForgotPasswordBinding extends ForgotPasswordBindingBase  {

    /**
     * Slots 2 to 6 are found through these ids. Slot 0, the root ScrollView, and slot 1,
     * forgotButton, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_root, 2);
        sViewsWithIds.put(R.id.ll_mobile, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.rl_forgot, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
    }
    public final ScrollView mboundView0;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1L with 0x2.
     */
    public long dirtyFlags = -1L;
    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slot mapping as passed on: bindings[4] becomes mobileEdit, bindings[2] rootLayout and
     * bindings[1] forgotButton.
     */
    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (CustomTextView) bindings[1]
            );



        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.forgotButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(PhoneVerifyPresenter model) {
        this.model = model;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, with property id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings(){
        // Copies and clears the flags in one locked step. A setModel that arrives during the pass
        // sets 0x1 again and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.auth.PhoneVerifyPresenter model = this.model;
        app.auth.CheckUserClickListener checkUserClick = null;

        // Example: construction leaves 0x2 and setModel(p) adds 0x1, so the snapshot is 0x3. That
        // passes the mask and yields a new listener for p. With a null model the listener stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                checkUserClick = new CheckUserClickListener(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener replaces any listener set by an earlier pass.
            this.forgotButton.setOnClickListener(checkUserClick);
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
        synchronized(this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped. The model field keeps its
            // value and 0x2 alone passes the 0x3 mask, so the next pass still builds the listener
            // from it.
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
