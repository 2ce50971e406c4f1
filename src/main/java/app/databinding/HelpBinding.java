/*
 * Wires a help layout of 11 mapped slots to HelpBindingBase and attaches click listeners built
 * from the HelpRequestManager model. setModel stores the model, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under
 * the instance lock and, if either bit was set, rebuilds both listeners. The constructor clears
 * the tags of the mapped views, registers the binding on the root and ends with invalidateAll, so
 * the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.HelpCallListener;
import app.auth.VehicleHelpClickListener;
import app.auth.HelpRequestManager;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class HelpBinding extends HelpBindingBase  {

    /**
     * Only slots 9 and 10 come from view ids. Slots 0 to 8, including the root RelativeLayout in
     * slot 0, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 9);
        sViewsWithIds.put(R.id.tv_help_type, 10);
    }
    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings.
     * invalidateAll then narrows the flags to 0x2.
     */
    public long dirtyFlags = -1L;
    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 11 slots, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Casts each slot into HelpBindingBase's parameter order. For example bindings[0] is the root
     * RelativeLayout and bindings[10] the last CustomTextView argument.
     */
    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (CustomTextView) bindings[10]
            );



        this.accessHelpView.setTag(null);
        this.arrivedLayout.setTag(null);
        this.helpRequestedLayout.setTag(null);
        this.officerLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.requestingHelpLayout.setTag(null);
        this.sessionLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.helpOptionsView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, where the
        // library looks to find the binding for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last so that any rebind it requests sees every view field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void setModel(HelpRequestManager model) {
        this.model = model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is ORed in, so a pending 0x2 from
            // invalidateAll survives.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, with property id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings(){
        // Copies and clears the flags in one locked step. A setModel that arrives during the pass
        // sets 0x1 again and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.auth.HelpRequestManager model = this.model;
        app.auth.HelpCallListener helpClick = null;
        app.auth.VehicleHelpClickListener vehicleHelpClick = null;

        // Example: construction leaves 0x2 and setModel(m) adds 0x1, so the snapshot 0x3 passes
        // the mask and two new listeners wrap m. A null model leaves both listeners null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                helpClick = new HelpCallListener(model);
                vehicleHelpClick = new VehicleHelpClickListener(model);
            }
        }
        // Both views are always set together, so a null model removes the handlers from both at
        // once.
        if ((dirtyFlags & 0x3L) != 0) {

            // The vehicle help listener goes on accessHelpView and the help listener on
            // helpOptionsView. No other view gets a handler here.
            this.accessHelpView.setOnClickListener(vehicleHelpClick);
            this.helpOptionsView.setOnClickListener(helpClick);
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
