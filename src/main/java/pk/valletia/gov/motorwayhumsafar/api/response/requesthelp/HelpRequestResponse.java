/*
 * data is declared as a plain string, so Gson accepts a string or number under that key but
 * rejects an object or array there.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.requesthelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

/**
 * The answer to a help request: its data is the new request's id.
 */
public class HelpRequestResponse extends ServerResponse {
    @Expose
    @SerializedName("data")
    public String data;

    public String getData() {
        return data;
    }
}
