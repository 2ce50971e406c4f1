/*
 * Maps the reply's data key onto a UserData field named userData. The same UserData type can then
 * be saved with SugarRecord.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class LoginResponse extends ServerResponse {
    @Expose
    @SerializedName("data")
    public UserData userData;

    public UserData getUserData() {
        return userData;
    }
}
