/*
 * Binds the about screen's layout. mapBindings fills a 12-slot view array, and the private
 * constructor casts the slots into the parent's fields and registers the binding on the root view.
 * There are no variables to bind, so executeBindings only clears the dirty flags. The flags let
 * hasPendingBindings report true from invalidateAll until the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class AboutBindingImpl extends AboutBinding  {

    /**
     * Maps each layout id to its slot in the 12-slot array. Slot 0 has no entry because the root
     * layout is found through its binding tag, not an id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.ll_about, 2);
        sViewsWithIds.put(R.id.tv_about, 3);
        sViewsWithIds.put(R.id.ll_penalty_table, 4);
        sViewsWithIds.put(R.id.tv_penalty_table, 5);
        sViewsWithIds.put(R.id.ll_tips, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.ll_licensing, 8);
        sViewsWithIds.put(R.id.tv_licensing, 9);
        sViewsWithIds.put(R.id.ll_complaint, 10);
        sViewsWithIds.put(R.id.tv_complaint, 11);
    }

    /**
     * Every bit is set at first, so the binding counts as pending until the constructor's
     * invalidateAll overwrites the value with 1.
     */
    public long mDirtyFlags = -1L;

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            );
        // Slot 0 is the only view mapped by tag rather than id, so it is the only one whose
        // binding tag needs clearing.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    /**
     * Sets the single flag bit and schedules a binding pass. hasPendingBindings stays true until
     * executeBindings zeroes the flags.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
