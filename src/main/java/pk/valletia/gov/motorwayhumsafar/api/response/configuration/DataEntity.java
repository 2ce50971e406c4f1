/*
 * Holds the configuration values read from the reply's data object: a range distance and a wait
 * time.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataEntity {

    /**
     * Both values are strings, so a caller must parse them to numbers. A null, empty or
     * non-numeric value makes that parse throw.
     */
    @Expose
    @SerializedName("range_distance")
    public String rangeDistance;

    @Expose
    @SerializedName("waittime")
    public String waittime;

    public String getRangeDistance() {
        return rangeDistance;
    }

    public String getWaittime() {
        return waittime;
    }

    public void setRangeDistance(String rangeDistance) {
        this.rangeDistance = rangeDistance;
    }

    public void setWaittime(String waittime) {
        this.waittime = waittime;
    }
}
