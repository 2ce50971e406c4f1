/*
 * Presenter that only fills the ScreenPresenter role and keeps no state.
 */
package app.auth;

import android.content.Context;

public class NoOpPresenter implements ScreenPresenter {

    public NoOpPresenter(Context context) {
        new androidx.databinding.ObservableInt(0);
    }
}
