/*
 * Wires a vehicle search layout of 17 mapped slots to VehicleSearchBindingBase, and attaches reset
 * and search click listeners built from the ChallanFormPresenter model. setModel stores the model,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the instance lock and, if either bit was set, rebuilds both
 * listeners. The constructor clears the tags of the root and both buttons, registers the binding
 * and ends with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ChallanFormPresenter;
import app.auth.VehicleSearchListener;
import app.auth.VehicleResetListener;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class VehicleSearchBinding extends VehicleSearchBindingBase  {

    /**
     * Slots 3 to 16 come from these ids. Slot 0 (root), slot 1 (searchButton) and slot 2
     * (resetButton) have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.ll_cnic, 5);
        sViewsWithIds.put(R.id.et_cnic, 6);
        sViewsWithIds.put(R.id.ll_reg_no, 7);
        sViewsWithIds.put(R.id.ll_car_mask, 8);
        sViewsWithIds.put(R.id.et_reg_label, 9);
        sViewsWithIds.put(R.id.et_reg_year, 10);
        sViewsWithIds.put(R.id.et_reg_number, 11);
        sViewsWithIds.put(R.id.et_reg_alphabet, 12);
        sViewsWithIds.put(R.id.et_reg_no, 13);
        sViewsWithIds.put(R.id.rl_data, 14);
        sViewsWithIds.put(R.id.tv_no_result, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1L with 0x2.
     */
    public long dirtyFlags = -1L;
    public VehicleSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 17 slots, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Worked mapping: the first argument, cnicEdit, takes bindings[6], and regAlphabetEdit takes
     * bindings[12]. The last two, resetButton and searchButton, take bindings[2] and bindings[1].
     */
    private VehicleSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order.
        super(bindingComponent, root, 0
            , (CustomEditText) bindings[6]
            , (CustomEditText) bindings[12]
            , (CustomEditText) bindings[9]
            , (CustomEditText) bindings[13]
            , (CustomEditText) bindings[11]
            , (CustomEditText) bindings[10]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[16]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            );



        this.rootLayout.setTag(null);
        this.resetButton.setTag(null);
        this.searchButton.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(ChallanFormPresenter model) {
        this.model = model;
        synchronized(this) {
            // ORing keeps any pending 0x2 from invalidateAll alongside the model bit.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, with property id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings(){
        // Copies and clears the flags in one locked step, so a setModel during the pass is handled
        // by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.auth.ChallanFormPresenter model = this.model;
        app.auth.VehicleSearchListener searchClick = null;
        app.auth.VehicleResetListener resetClick = null;

        // Example: construction leaves 0x2 and setModel(c) adds 0x1, giving 0x3, so both listeners
        // are built anew around c. A null model leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                resetClick = new VehicleResetListener(model);
            searchClick = new VehicleSearchListener(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons are set in the same step, so a null model clears both handlers
            // together.
            this.resetButton.setOnClickListener(resetClick);
            this.searchButton.setOnClickListener(searchClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, dropping a pending 0x1. The stored model still feeds the
            // next pass because 0x2 alone passes the 0x3 mask.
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
