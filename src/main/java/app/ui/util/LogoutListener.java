package app.ui.util;

import android.content.Context;

import pk.valletia.gov.motorwayhumsafar.activity.LoginActivity;

public final class LogoutListener extends c.a.a.c_2.d_2
{
    public final Context context;
    
    public LogoutListener(Context context)
    {
        this.context = context;
    }
    
    @Override
    public final void a(c.a.a.c_2 dialog)
    {
    }
    
    /**
     * Clears the session through AppUtils.logout, which itself starts LoginActivity, then passes
     * LoginActivity on again.
     */
    @Override
    public final void b(c.a.a.c_2 dialog)
    {
        AppUtils.logout(context);
        c.e.b.w.e_2.a(context, LoginActivity.class, true);
    }
}
