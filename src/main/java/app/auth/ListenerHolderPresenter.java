/*
 * Keeps the context and a listener that is set after construction. The listener interface declares
 * no methods, so the presenter only stores the reference.
 */
package app.auth;

import android.content.Context;

/**
 * Presenter of the home screen's layout. It holds the screen as its listener.
 */
public class ListenerHolderPresenter implements ScreenPresenter {

    public Context context;
    public ListenerCallback listener;

    public ListenerHolderPresenter(Context context) {
        this.context = context;
    }

    public void setListener(ListenerCallback listener) {
        this.listener = listener;
    }

    public interface ListenerCallback {
    }
}
