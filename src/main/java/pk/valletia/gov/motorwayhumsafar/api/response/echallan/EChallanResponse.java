/*
 * Wraps a challan reply: whatever ServerResponse declares, plus the data array, which Gson reads
 * into a list of ChallanData and leaves null when the reply has no data key.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.echallan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class EChallanResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public List<ChallanData> data = null;

    public List<ChallanData> getData() {
        return data;
    }

    public void setData(List<ChallanData> data) {
        this.data = data;
    }
}
