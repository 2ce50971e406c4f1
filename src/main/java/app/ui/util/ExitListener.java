package app.ui.util;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public final class ExitListener extends MaterialDialog.ButtonCallback
{
    public final Context context;
    
    public ExitListener(Context context)
    {
        this.context = context;
    }
    
    /**
     * Stops and releases the shared player, clears it and sets radioStreamPending, so a second call
     * skips this block. Only an Activity context is finished.
     */
    @Override
    public final void onPositive(MaterialDialog dialog)
    {
        if(MotorwayHumsafarApplication.mediaPlayer != null){
            MotorwayHumsafarApplication.mediaPlayer.stop();
            MotorwayHumsafarApplication.mediaPlayer.release();
            MotorwayHumsafarApplication.mediaPlayer = null;
            MotorwayHumsafarApplication.radioStreamPending = true;
        }
        if (context instanceof Activity)
        {
            ((Activity)context).finish();
        }
    }
}
