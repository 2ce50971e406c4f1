package app.ui.util;

import android.app.Activity;
import android.content.Context;

import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public final class ExitListener extends c.a.a.c_2.d_2
{
    public final Context context;
    
    public ExitListener(Context context)
    {
        this.context = context;
    }
    
    /**
     * Stops and releases the shared player, clears it and sets playerReleased, so a second call
     * skips this block. Only an Activity context is finished.
     */
    @Override
    public final void b(c.a.a.c_2 dialog)
    {
        if(MotorwayHumsafarApplication.mediaPlayer != null){
            MotorwayHumsafarApplication.mediaPlayer.stop();
            MotorwayHumsafarApplication.mediaPlayer.release();
            MotorwayHumsafarApplication.mediaPlayer = null;
            MotorwayHumsafarApplication.playerReleased = true;
        }
        if (context instanceof Activity)
        {
            ((Activity)context).finish();
        }
    }
}
