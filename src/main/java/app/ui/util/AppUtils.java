/*
 * Static helpers shared by the app's screens: API headers and request parameters, session teardown
 * and the jump to login, text and date formatting, input checks, keyboard and snackbar handling,
 * and expand and collapse height animations. Session state lives in two places: AppPreference
 * holds the login flag and user id, while the Sugar ORM tables hold the UserData row that supplies
 * the access token. Location is read only when the Context is a MotorwayHumsafarActivity. Several
 * helpers catch parse or lookup failures and return 0, an empty string, null or false instead of
 * throwing.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.activity.LoginActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistory;
import pk.valletia.gov.motorwayhumsafar.api.response.login.HelpCategory;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class AppUtils
{
    /**
     * Holds the last value getAppSignatureHash returned; stays null until a call finds a
     * signature.
     */
    public static String signatureHash;
    
    /**
     * Hashes the named package's first signing certificate with the SHA digest, Base64-encodes it,
     * passes the text through ByteCodec and caches the result in signatureHash. Returns null when
     * the package has no signatures, is not found, or any step throws.
     */
    public static String getAppSignatureHash(Context context, String packageName)
    {
        String hash;
        try
        {
            Signature[] signature =
                    context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            
            if (signature.length > 0)
            {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature[0].toByteArray());
                hash = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
                byte[] bytes = ByteCodec.INSTANCE.toBytes(hash);
                signatureHash = ByteCodec.toText(bytes);
                return signatureHash;
            }
        }
        catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored)
        {
        
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Builds a fresh map on each call: HTTP Basic credentials from Constants.credentials, encoded
     * with NO_WRAP so the header holds no line break, plus the two key headers.
     */
    public static Map getAuthHeaders()
    {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", new StringBuilder("Basic ") .
            append(Base64.encodeToString(Constants.credentials.getBytes(), Base64.NO_WRAP)).toString());
        headers.put("sec_key", Constants.secKey);
        headers.put("app_key", Constants.appKey);
        return headers;
    }
    
    /**
     * Opens the login screen in a new task that replaces the current one, marked with
     * IS_FROM_LOGIN; NEW_TASK also lets a non-Activity Context start it.
     */
    public static void redirectToLogin(Context context)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ExtraKey.IS_FROM_LOGIN.key, true);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    public static void showSnackbar(View parentLayout, String message)
    {
        Snackbar snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_SHORT);
        TextView textView =  snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(2);
        snackbar.show();
    }
    
    /**
     * Parses a yyyy-MM-dd HH:mm:ss timestamp in the device's default time zone into epoch
     * milliseconds; null, empty or unparseable input gives 0.
     */
    public static long parseDateToMillis(String str)
    {
        long timeInMillis = 0 ;
        Date date = null;
        if (str != null && !str.equalsIgnoreCase("")) {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            try {
                date = dateFormat.parse(str);
                if (date != null)
                    timeInMillis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                timeInMillis = 0;
            }
        }
        return timeInMillis;
    }
    
    public static LatLng getCurrentLocation(Context context) {
        LatLng currentLocation = null;
        if(context instanceof MotorwayHumsafarActivity) {
            MotorwayHumsafarActivity activity = (MotorwayHumsafarActivity)context;
            if (activity != null)
            {
                currentLocation = activity.getCurrentLatLng();
                if (currentLocation == null)
                {
                    return null;
                }
            }
        }
        return currentLocation;
    }
    
    /**
     * Reads the first stored UserData row; after logout the table is empty and an empty string
     * comes back.
     */
    public static String getAccessToken() {
        final UserData first = com.orm.SugarRecord.first(UserData.class);
        if(first!=null){
            return first.getAccessToken();
        }
        return "";
    }
    
    /**
     * Returns the field's text when it is non-empty. Otherwise it sets the message as the field's
     * error, focuses the field, shows the same message in a snackbar and returns null. Text made
     * only of spaces counts as non-empty.
     */
    public static String getNonEmptyText(View parentLayout, EditText editText, String message) {
        String value = null;
        if(!editText.getText().toString().equalsIgnoreCase("")) {
            value = editText.getText().toString();
        } else {
            editText.setError(message);
            editText.requestFocus();
            showSnackbar(parentLayout, message);
        }
        return value;
    }
    
    public static String getTrimmedText(EditText editText) throws Exception {
        return editText.getText().toString().trim();
    }
    
    @SuppressLint("DefaultLocale")
    public static String getTimeAgo(String date, long time) {
        int SECOND_MILLIS = 1000;
        int MINUTE_MILLIS = 60 * SECOND_MILLIS;
        int HOUR_MILLIS = 60 * MINUTE_MILLIS;
        int DAY_MILLIS = 24 * HOUR_MILLIS;
        
        // time is given in milliseconds; the difference is taken in whole seconds
        time /= 1000L;
        try {
            long now = System.currentTimeMillis() / 1000L;
            
            // Both times are truncated to whole seconds first; e.g. now at 100 s and time at 10 s
            // give a diff of 90,000 ms, which is under an hour and prints 1 min ago.
            long diff = (now - time) * 1000L;
            if (diff < 0) {
                return "1 min ago";
            }
            if (diff < MINUTE_MILLIS) {
                date = String.format((diff / SECOND_MILLIS <= 1 ? "%d " + "sec ago" : "%d " + "sec ago"), diff / SECOND_MILLIS);
            } else {
                if (diff < HOUR_MILLIS) {
                    date = String.format((diff / MINUTE_MILLIS <= 1 ? "%d " + "min ago" : "%d " + "min ago"), diff / MINUTE_MILLIS);
                } else {
                    if (diff < DAY_MILLIS) {
                        date = String.format((diff / HOUR_MILLIS <= 1 ? "%d " + "hour ago" : "%d " + "hours ago"), diff / HOUR_MILLIS);
                    } else {
                        if (diff < DAY_MILLIS * 7) {
                            // Only exactly one whole day gives Yesterday; 2 to 6 days fall through
                            // and keep the date argument.
                            if (diff / DAY_MILLIS == 1) {
                                date = "Yesterday";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            date = "";
        }
        return date;
    }
    
    /**
     * Parses value with currentFormat, then switches the same formatter to ResultingFormat and
     * prints the date again; unparseable input yields an empty string.
     */
    public static String formatDate(String currentFormat, String ResultingFormat, String value) {
        SimpleDateFormat format = new SimpleDateFormat(currentFormat);
        Date date;
        String newDate = "";
        try
        {
            date = format.parse(value);
            format.applyPattern(ResultingFormat);
            newDate = format.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return newDate;
    }
    
    /**
     * Converts a number starting with 92 to local form by replacing that prefix with 0, so 92
     * followed by ten digits becomes 0 followed by the same ten; a null or empty number gives an
     * empty string.
     */
    public static String getFormattedMobile(UserData data) {
        String mobile = "";
        if(data.getMobileNumber() != null && !data.getMobileNumber().equalsIgnoreCase("")) {
            mobile = data.getMobileNumber();
            if (mobile.startsWith("92"))
            {
                mobile = mobile.replaceFirst("92", "0");
            }
        }
        return mobile;
    }
    
    /**
     * Base parameters for API requests: a fixed app version, the device type, the push token
     * (empty when none is available yet), the security key, and coordinates as decimal strings for
     * a MotorwayHumsafarActivity that has a position. With field set, it adds the stored user id,
     * which may be null, and the access token.
     */
    public static Map<String,String> getRequestParams(Context context, boolean field) {
        Map<String,String> params = new HashMap<>();
        params.put("version_name", "1.1.1");
        params.put("version_code", "6");
        params.put("device_type", "android");
        if (FirebaseInstanceId.getInstance().getToken() != null)
        {
            params.put("device_token", FirebaseInstanceId.getInstance().getToken());
        }
        else
        {
            params.put("device_token", "");
        }
        params.put("key", Constants.secKey);
        LatLng location = null;
        if(context instanceof MotorwayHumsafarActivity) {
            MotorwayHumsafarActivity activity = (MotorwayHumsafarActivity)context;
            if (activity != null) {
                location = activity.getCurrentLatLng();
                if(location != null){
                    params.put("latitude", location.latitude+"");
                    params.put("longitude", location.longitude+"");
                }
            }
        }
        if (field)
        {
            params.put("user_id", AppPreference.getString(context, "user_id"));
            params.put("access_token", getAccessToken());
        }
        return params;
    }
    
    /**
     * Hides the keyboard only when some view in the activity has focus, because that view's window
     * token is what gets passed.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
    
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    /**
     * Shrinks the view from its last measured height to zero at one millisecond per dp, then sets
     * it GONE on the final frame; e.g. 300 px at density 2 runs for 150 ms. It does not measure
     * again, so it relies on an earlier layout pass.
     */
    public static void collapseView(final View view)
    {
        final int initialHeight = view.getMeasuredHeight();
        
        Animation a = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (interpolatedTime == 1)
                {
                    view.setVisibility(View.GONE);
                }
                else
                {
                    // Truncating the amount shrunk keeps the height at 1 px or more until the
                    // final frame.
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }
            
            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        
        // 1dp/ms
        a.setDuration((int)(initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }
    
    /**
     * What the preferences keep in place of the user's password: "salt:digest", a random salt and
     * the password's PBKDF2 digest under it, both Base64. Given the stored value, its salt is used
     * again, so the result equals the stored value only for the same password.
     */
    public static String passwordDigest(String password, String stored) {
        try {
            byte[] salt = new byte[16];
            // A null or colon-free stored value gets a new random 16-byte salt, which gives a
            // fresh digest for storing.
            if (stored != null && stored.contains(":"))
                salt = Base64.decode(stored.substring(0, stored.indexOf(':')), Base64.NO_WRAP);
            else
                new SecureRandom().nextBytes(salt);
            // 10,000 PBKDF2-HMAC-SHA1 iterations with a 256-bit key give a 32-byte digest, 44
            // Base64 characters after the 24-character salt.
            byte[] digest = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears the session in this order: login flag set to false, stored name, token, id and
     * password removed, the four local tables emptied, and only then the login screen started, so
     * that screen sees no user data.
     */
    public static void logout(Context context) {
        AppPreference.putBoolean(context, false, "user_login");
        AppPreference.putString(context, null,"name");
        AppPreference.putString(context,null,"user_access_token");
        AppPreference.putString(context,null,"user_id");
        AppPreference.putString(context,null,"user_password");
    
        com.orm.SugarRecord.deleteAll(UserData.class);
        com.orm.SugarRecord.deleteAll(HelpHistory.class);
        com.orm.SugarRecord.deleteAll(HelpCategory.class);
        com.orm.SugarRecord.deleteAll(RequestedHelpModel.class);
        redirectToLogin(context);
    }
    
    /**
     * Opens the dialer with the trimmed number filled in but does not place the call; null or
     * empty input does nothing.
     */
    public static void dialPhone(Context context, String phone) {
        if (phone == null || phone.equalsIgnoreCase("")){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone.trim()));
        context.startActivity(intent);
    }
    
    /**
     * Measures the view at its parent's width with unbounded height to find its natural height,
     * starts it visible at 1 px, then grows it at one millisecond per dp. The last frame switches
     * to WRAP_CONTENT so later content changes resize it.
     */
    public static void expandView(final View view)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                             View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        
        Animation a = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }
            
            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        
        // 1dp/ms
        a.setDuration((int)(targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }
    
    /**
     * Accepts exactly 11 characters starting with 03 whose characters from the fifth onward are
     * not all the same; e.g. 03001111111 fails and 03001111112 passes. Null or any exception gives
     * false.
     */
    public static boolean isValidPhone(String phoneNumber) {
        try
        {
            if (phoneNumber.length() == 11 && phoneNumber.startsWith("03"))
            {
                String subStr1 = phoneNumber.substring(4, phoneNumber.length());
                if (subStr1.replaceAll("" + subStr1.charAt(0), "").length() >= 1)
                    return true;
                else
                    return false;
            }
            else
                return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
    
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
