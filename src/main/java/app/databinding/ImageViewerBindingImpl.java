/*
 * Binds the image viewer layout, where only backImage gets behaviour: a close listener built from
 * the view model. setViewModel records the model and sets flag 1. executeBindings takes and clears
 * the flags under the lock and, if flag 1 or 2 was set, replaces the back button's listener, using
 * null when no model is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.ImageViewerCloseListener;
import app.auth.ImageViewerViewModel;

import pk.valletia.gov.motorwayhumsafar.R;

public class ImageViewerBindingImpl extends ImageViewerBinding  {

    /**
     * Only iv_image is found by id. Slots 0 and 1 come from the layout's binding tags, which is
     * why the constructor clears the tags on those two views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll writes 2, so a newly built binding
     * reports pending work.
     */
    public long mDirtyFlags = -1L;

    public ImageViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ImageViewerBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.backImage.setTag(null);
        this.imageLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageViewerViewModel viewModel = this.viewModel;
        ImageViewerCloseListener imageViewerCloseAndroidViewViewOnClickListener = null;

        // flag 1: view model set, flag 2: full rebind
        if ((dirtyFlags & 3L) != 0
                && viewModel != null) {

                imageViewerCloseAndroidViewViewOnClickListener = new ImageViewerCloseListener(viewModel);
        }
        // Example: the first pass after construction sees flags 2, and 2 & 3 is 2. If a model is
        // already set, the listener is created; if not, backImage gets null.
        if ((dirtyFlags & 3L) != 0) {
            // photoImage never receives a listener from this class.
            this.backImage.setOnClickListener(imageViewerCloseAndroidViewViewOnClickListener);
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
    public void setViewModel(ImageViewerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the model reaches this binding only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
