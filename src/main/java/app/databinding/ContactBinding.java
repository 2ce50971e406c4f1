/*
 * Connects a contact layout of 37 mapped view slots to MainMenuBinding. The public constructor
 * collects the views with mapBindings. The private one casts 36 of them into the superclass
 * constructor, keeps the root ScrollView itself, and then marks the binding dirty. Nothing is
 * bound from a variable, so each executeBindings pass only clears dirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings share that one flag word under the instance lock.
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

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class ContactBinding extends MainMenuBinding {

    /**
     * Maps each layout view id to its index in the array that mapBindings returns. Slots 1 to 36
     * are all filled through this table, and slot 0, the root ScrollView, has no entry. For
     * example R.id.iv_back maps to 3, and bindings[3] is the ImageView passed first to the
     * superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.rl_top_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_call_nhmp, 4);
        sViewsWithIds.put(R.id.tv_call_nhmp, 5);
        sViewsWithIds.put(R.id.ll_email, 6);
        sViewsWithIds.put(R.id.ll_website, 7);
        sViewsWithIds.put(R.id.ll_call_130, 8);
        sViewsWithIds.put(R.id.tv_call_130, 9);
        sViewsWithIds.put(R.id.ll_call_15, 10);
        sViewsWithIds.put(R.id.tv_call_15, 11);
        sViewsWithIds.put(R.id.ll_call_16, 12);
        sViewsWithIds.put(R.id.tv_call_16, 13);
        sViewsWithIds.put(R.id.ll_call_1122, 14);
        sViewsWithIds.put(R.id.tv_call_1122, 15);
        sViewsWithIds.put(R.id.ll_call_115, 16);
        sViewsWithIds.put(R.id.tv_call_115, 17);
        sViewsWithIds.put(R.id.rl_call_headquater_1, 18);
        sViewsWithIds.put(R.id.tv_call_headquater_1, 19);
        sViewsWithIds.put(R.id.tv_headquater_1, 20);
        sViewsWithIds.put(R.id.rl_call_headquater_2, 21);
        sViewsWithIds.put(R.id.tv_call_headquater_2, 22);
        sViewsWithIds.put(R.id.tv_headquater_2, 23);
        sViewsWithIds.put(R.id.rl_call_ig, 24);
        sViewsWithIds.put(R.id.tv_call_ig, 25);
        sViewsWithIds.put(R.id.tv_admin, 26);
        sViewsWithIds.put(R.id.rl_call_aig, 27);
        sViewsWithIds.put(R.id.tv_call_aig, 28);
        sViewsWithIds.put(R.id.tv_finance, 29);
        sViewsWithIds.put(R.id.tv_planning, 30);
        sViewsWithIds.put(R.id.tv_sk, 31);
        sViewsWithIds.put(R.id.tv_nk, 32);
        sViewsWithIds.put(R.id.tv_wq, 33);
        sViewsWithIds.put(R.id.tv_cz, 34);
        sViewsWithIds.put(R.id.tv_nb, 35);
        sViewsWithIds.put(R.id.tv_sl, 36);
    }
    /**
     * Holds slot 0 of the mapped array. It is the only view this class keeps in its own field
     * instead of handing it to the superclass.
     */
    public final ScrollView mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings. invalidateAll
     * then narrows the flags to 0x1.
     */
    public long dirtyFlags = -1L;
    /**
     * Asks mapBindings for 37 slots, one more than the largest index in sViewsWithIds, with no
     * included layouts, and passes the resulting array to the private constructor.
     */
    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in that constructor's
     * parameter order rather than slot order. It passes 0 local fields because nothing here is
     * observed.
     */
    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[2]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[28]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[34]
            , (CustomTextView) bindings[29]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[35]
            , (CustomTextView) bindings[32]
            , (CustomTextView) bindings[30]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[36]
            , (CustomTextView) bindings[33]
            );


        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, which is
        // where the library looks to find the binding for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last so that any rebind it requests sees every view field already set.
        invalidateAll();
    }

    /**
     * No expressions are bound, so the pass only resets the flags under the lock. Afterwards
     * hasPendingBindings is false until invalidateAll sets 0x1 again.
     */
    @Override
    public void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The check takes the same lock as the writers, so it
            // sees the latest value left by executeBindings or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. requestRebind then schedules a later executeBindings
            // pass that clears the flag again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variables: it returns false for every id and value and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no field change triggers a rebind. With 0 local fields passed to the
     * superclass, no fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
