/*
 * Wraps a server reply whose data array Gson reads into a list of HelpHistory, left null when the
 * key is absent. The class is Serializable, and its list can be written out because HelpHistory
 * implements Serializable as well.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class HelpHistoryResponse extends ServerResponse implements Serializable {


    public static final long serialVersionUID = 8545283890433769436L;

    /**
     * @return The data
     */
    public List<HelpHistory> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<HelpHistory> data) {
        this.data = data;
    }

    @SerializedName("data")
    @Expose
    public List<HelpHistory> data = null;
}
