/*
 * Declares the image viewer's view fields and its ImageViewerViewModel slot.
 * ImageViewerBindingImpl fills the slot and reads it to wire the back button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.ImageViewerViewModel;

public abstract class ImageViewerBinding extends ViewDataBinding {

    public final ImageView backImage;

    public final ImageView photoImage;

    public final RelativeLayout imageLayout;

    public ImageViewerViewModel viewModel;

    /**
     * Slot order comes from ImageViewerBindingImpl: backImage is slot 1, photoImage is the
     * iv_image view in slot 2, and imageLayout is the root in slot 0.
     */
    public ImageViewerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , ImageView photoImage
        , RelativeLayout imageLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.photoImage = photoImage;
        this.imageLayout = imageLayout;
    }

    public abstract void setViewModel(ImageViewerViewModel viewModel);

}
