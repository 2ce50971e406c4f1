/*
 * Reads and writes single values in one private SharedPreferences file, opened lazily and kept in
 * a static field that every method shares. Each accessor calls init while that field is null, so
 * whichever Context arrives first opens the file and later calls reuse the same instance. Failures
 * are logged rather than thrown: reads fall back to -1, false or null, and writes are dropped.
 * Each write removes the key, puts the new value and commits synchronously.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference
{
    /**
     * Set only by init; the accessors call init only while it is null, so after the first success
     * their Context argument is unused.
     */
    public static SharedPreferences preferences;
    
    public static int getInt(Context context, String key)
    {
        try
        {
            if (preferences == null)
            {
                init(context);
            }
            // If init failed the field is still null, this call throws, and the catch turns that
            // into -1, the same value returned for a missing key.
            return preferences.getInt(key, -1);
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
            return -1;
        }
    }
    
    public static boolean getBoolean(Context context, String key)
    {
        boolean value = false;
        try
        {
            if (preferences == null)
            {
                init(context);
            }
            if (preferences != null)
            {
                value = preferences.getBoolean(key, false);
            }
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
        }
        return value;
    }
    
    public static String getString(Context context, String key)
    {
        String value;
        try
        {
            if (preferences == null)
            {
                init(context);
            }
            // A missing key and a failed init both give null.
            value = preferences.getString(key, null);
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
            value = null;
        }
        return value;
    }
    
    public static void init(Context context)
    {
        try
        {
            // MODE_PRIVATE limits the file to this app; a failure here leaves the field null.
            preferences = context.getSharedPreferences("Sample", Context.MODE_PRIVATE);
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
        }
    }
    
    public static void putBoolean(Context context, boolean value, String key)
    {
        try
        {
            if (preferences == null)
            {
                init(context);
            }
            if (preferences != null)
            {
                SharedPreferences.Editor editor = preferences.edit();
                try
                {
                    // An editor applies its removals before its puts at commit, so this remove
                    // does not undo the put below.
                    editor.remove(key);
                }
                catch (Exception e)
                {
                    AppLogger.logException("AppPreference", e);
                }
                editor.putBoolean(key, value);
                // commit writes synchronously on the calling thread, and its boolean result is
                // ignored.
                editor.commit();
            }
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
        }
    }
    
    public static void putInt(Context context, int value, String key)
    {
        try
        {
            if (preferences == null)
            {
                init(context);
            }
            if (preferences != null)
            {
                SharedPreferences.Editor editor = preferences.edit();
                try
                {
                    editor.remove(key);
                }
                catch (Exception e)
                {
                    AppLogger.logException("AppPreference", e);
                }
                editor.putInt(key, value);
                editor.commit();
            }
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
        }
    }
    
    public static void putString(Context context, String data, String key)
    {
        try
        {
            if (preferences == null)
            {
                init(context);
            }
            if (preferences != null)
            {
                SharedPreferences.Editor editor = preferences.edit();
                try
                {
                    editor.remove(key);
                }
                catch (Exception e)
                {
                    AppLogger.logException("AppPreference", e);
                }
                // A null data stores nothing for the key, which is how logout clears its string
                // values.
                editor.putString(key, data);
                editor.commit();
            }
        }
        catch (Exception e)
        {
            AppLogger.logException("AppPreference", e);
        }
    }
}
