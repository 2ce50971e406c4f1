/*
 * Binds the loader layout, which has no bound expressions. The constructor maps five slots, clears
 * the root's binding tag and registers the binding on the root view. executeBindings only zeroes
 * the flags, so hasPendingBindings is true just between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.auth.NoOpPresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public class LoaderBindingImpl extends LoaderBinding  {

    /**
     * Ids for slots 1 to 4. Slot 0, the root RelativeLayout, is matched by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.ll_bottom_loading, 2);
        sViewsWithIds.put(R.id.spin_kit, 3);
        sViewsWithIds.put(R.id.tv_loader, 4);
    }

    /**
     * Every bit is set at first, and invalidateAll sets the value to 2 at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public LoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LoaderBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (SpinKitView) bindings[3]
            , (CustomTextView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        this.loaderLayout.setTag(null);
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

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Ignores the given model: nothing is stored, flagged or rebound, so passing one has no effect
     * on the views.
     */
    @Override
    public void setViewModel(NoOpPresenter viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
