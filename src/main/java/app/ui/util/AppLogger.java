/*
 * Writes error-level log lines under a fixed message prefix; exceptions log their toString, then
 * print their stack trace.
 */
package app.ui.util;

import android.util.Log;

public class AppLogger
{
    public static void logException(String tag, Exception exception)
    {
        AppLogger.logError(tag, "Exception = " + exception.toString());
        exception.printStackTrace();
    }
    
    public static void logError(String tag, String msg)
    {
        Log.e("" + tag, "MyAppointment = " + msg);
    }
}
