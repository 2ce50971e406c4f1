/*
 * A boundaries reply: the base status, message and code fields plus an integer version and a data
 * list of Boundaries records.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.boundaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class BoundariesResponse extends ServerResponse {

    /**
     * A primitive int, so a reply without a version key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("version")
    public int version;

    @Expose
    @SerializedName("data")
    public List<Boundaries> boundaries;

    public List<Boundaries> getBoundaries() {
        return boundaries;
    }

    public int getVersion() {
        return version;
    }

    public void setBoundaries(List<Boundaries> boundaries) {
        this.boundaries = boundaries;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
