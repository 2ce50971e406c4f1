/*
 * One object is filled by Gson from the login reply and is also a SugarRecord row. Its private
 * fields have getters but no setters, so only reflection fills them, whether through Gson or
 * through SugarRecord loading a row. UpdatePasswordClickListener reads the first stored row as the
 * signed-in user.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * The signed-in user, as the server sends it and as it is stored; the categories are stored apart.
 */
public class UserData extends SugarRecord {

    @SerializedName("hu_id")
    @Expose
    private String huId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("reg_no")
    @Expose
    private String regNo;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @Ignore
    @SerializedName("help_category")
    @Expose
    private List<HelpCategory> helpCategory;

    public String getHuId() {
        return huId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getImage() {
        return image;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<HelpCategory> getHelpCategory() {
        return helpCategory;
    }
}
