/*
 * Closes the image viewer by finishing the view model's context, so that context must be an
 * Activity or the cast fails.
 */
package app.auth;

import android.app.Activity;
import android.view.View;

public class ImageViewerCloseListener implements View.OnClickListener {

    public final ImageViewerViewModel viewModel;

    public ImageViewerCloseListener(ImageViewerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        ((Activity) viewModel.context).finish();
    }
}
