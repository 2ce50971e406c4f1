/*
 * Maps a list screen of 6 slots onto RecyclerListBindingBase's back button, root, RecyclerView and
 * no-result text. No listeners or values are bound. The flag word only tracks whether a pass is
 * pending: invalidateAll sets it, and executeBindings clears it under the instance lock.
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

import app.auth.HelpHistoryPresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class RecyclerListBinding extends RecyclerListBindingBase  {

    /**
     * Slots 1 to 5 come from these ids. Slot 0, the root LinearLayout, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_root, 3);
        sViewsWithIds.put(R.id.tv_no_result, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    /**
     * Starts as -1L, all bits set, and the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Reorders slots into the base's parameters. For example bindings[2] becomes ivBack,
     * bindings[5] recyclerView and bindings[4] tvNoResult.
     */
    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomTextView) bindings[4]
            );



        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(HelpHistoryPresenter model) {
    }

    @Override
    public void executeBindings(){
        // Nothing is bound, so a pass only resets the flags.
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
