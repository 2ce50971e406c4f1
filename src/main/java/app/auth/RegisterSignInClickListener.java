/*
 * Leaves sign-up for login. Because the sign-up activity is finished, Back from login does not
 * reopen the form, and anything typed there is lost.
 */
package app.auth;

import android.app.Activity;
import android.view.View;

import app.helper.ImageLoader;
import pk.valletia.gov.motorwayhumsafar.activity.LoginActivity;

public class RegisterSignInClickListener implements View.OnClickListener {

    public final SignUpController viewModel;

    public RegisterSignInClickListener(SignUpController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // Only acts when hosted by an Activity. It opens LoginActivity and finishes this screen.
        if (viewModel.context instanceof Activity) {
            ImageLoader.startActivity(viewModel.context, LoginActivity.class, true);
            ((Activity) viewModel.context).finish();
        }
    }
}
