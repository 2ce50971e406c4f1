/*
 * Named string keys for Intent extras and Bundle entries; each constant carries its key text in
 * the public key field, as redirectToLogin does with IS_FROM_LOGIN.key.
 */
package app.ui.util;

public enum ExtraKey
{
    APPOINTMENTS("appointments"),
    ID("id"),
    IS_FROM_LOGIN("is_from_login"),
    FROM_PHONE("from_phone"),
    APPLICATION_NO("application_no"),
    APPLICATION_RESPONSE("application_response"),
    APPLICATION_DATA("application_data"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    INBOX("inbox"),
    CROPPER_IMAGE("cropper_image"),
    GO_FAN("go_fan"),
    STREAM_NAME("stream_name"),
    NAME("name"),
    SHOW_PROFILE("show_profile"),
    SHOW_MSG("show_msg"),
    ACTIVATION_CODE("activation_code"),
    MOBILE("mobile"),
    FOLLOW("follow"),
    TEAM_INFO("team_info"),
    INVITE_MODEL("invite_model"),
    MY_INFO("my_info"),
    /**
     * These two keys are upper-case, unlike every other key, so their text matches the constant
     * names.
     */
    FROM_PUSH("FROM_PUSH"),
    NOTIFICATION_ID("NOTIFICATION_ID"),
    USER("user"), NUMBER("number"),
    URL("url"),
    TITLE("title"), POSITION("position"),
    USER_ID("user_id");
    public String key = "";
    
    private ExtraKey(String key)
    {
        this.key = key;
    }
}
