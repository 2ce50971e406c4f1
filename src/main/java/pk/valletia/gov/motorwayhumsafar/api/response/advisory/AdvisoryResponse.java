/*
 * An advisory reply: the base status, message and code fields plus a data object mapped to
 * AdvisoryDataModel. advisoryDataModel stays null when the reply has no data key, so a caller
 * checks it before reading the lists.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.advisory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class AdvisoryResponse extends ServerResponse {

    @Expose
    @SerializedName("data")
    public AdvisoryDataModel advisoryDataModel =null;

    public AdvisoryDataModel getAdvisoryDataModel() {
        return advisoryDataModel;
    }

    public void setAdvisoryDataModel(AdvisoryDataModel advisoryDataModel) {
        this.advisoryDataModel = advisoryDataModel;
    }
}
