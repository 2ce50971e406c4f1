/*
 * Binds the main screen layout, which has no expressions. The constructor maps ten slots, clears
 * the root drawer's binding tag and attaches the binding to the root view, and invalidateAll
 * queues a pass that only resets the flags. setViewModel discards its argument, so this class
 * wires no listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.auth.ListenerHolderPresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class MainBindingImpl extends MainBinding  {

    /**
     * Ids for slots 1 to 9. The DrawerLayout in slot 0 is the root and is found by its binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.drawer_content, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.iv_advisory, 4);
        sViewsWithIds.put(R.id.iv_sync, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
        sViewsWithIds.put(R.id.ll_nhmp, 7);
        sViewsWithIds.put(R.id.ll_nhso, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
    }

    /**
     * Every bit is set until invalidateAll writes 2 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MainBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (CoordinatorLayout) bindings[1]
            , (NavigationView) bindings[6]
            , (CustomTextView) bindings[9]
            );
        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        // There are no bindings to apply, so the pass only marks the binding clean.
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

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Ignores the presenter: it is not stored and no rebind is requested.
     */
    @Override
    public void setViewModel(ListenerHolderPresenter viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, because this binding accepts no variable by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
