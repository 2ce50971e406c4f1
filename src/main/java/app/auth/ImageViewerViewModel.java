/*
 * Presenter for the image viewer that only holds the context. ImageViewerCloseListener casts that
 * context to an Activity; the binding and view hooks do nothing.
 */
package app.auth;

import android.content.Context;

import app.databinding.ImageViewerBinding;

public class ImageViewerViewModel implements ScreenPresenter {

    public Context context;

    public ImageViewerViewModel(Context context) {
        this.context = context;
        new androidx.databinding.ObservableInt(0);
    }

    public void bindForm(ImageViewerBinding form) {

    }

    public interface PresenterView {

    }

    public void setPresenter(PresenterView mView) {
    }
}
