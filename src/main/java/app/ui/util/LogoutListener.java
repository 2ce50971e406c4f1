/*
 * Dialog callback for a logout confirmation: the positive button clears the session through
 * AppUtils.logout, then calls ImageLoader.startActivity with the login screen, and the negative
 * button does nothing.
 */
package app.ui.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import pk.valletia.gov.motorwayhumsafar.activity.LoginActivity;

public final class LogoutListener extends MaterialDialog.ButtonCallback
{
    public final Context context;
    
    public LogoutListener(Context context)
    {
        this.context = context;
    }
    
    @Override
    public final void onNegative(MaterialDialog dialog)
    {
    }
    
    @Override
    public final void onPositive(MaterialDialog dialog)
    {
        AppUtils.logout(context);
        app.helper.ImageLoader.startActivity(context, LoginActivity.class, true);
    }
}
