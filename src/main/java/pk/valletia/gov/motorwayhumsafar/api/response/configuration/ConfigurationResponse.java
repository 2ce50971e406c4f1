/*
 * A configuration reply: the base status, message and code fields plus a data object mapped to
 * DataEntity. data stays null if the reply has no data key.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class ConfigurationResponse extends ServerResponse {

    @Expose
    @SerializedName("data")
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }
}
