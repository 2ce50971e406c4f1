/*
 * Holds one road entry: id, label, name, and from and to points, all as strings. Both the advisory
 * payload and the complaint-type Data payload use it. It extends SugarRecord, so a road can be
 * stored through Sugar ORM.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.advisory;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoadsModel extends SugarRecord {

    /**
     * roadId comes from the road_id key and is separate from the numeric id that SugarRecord keeps
     * for the stored row. The two should not be confused when looking a road up.
     */
    @Expose
    @SerializedName("road_id")
    public String roadId;
    @Expose
    @SerializedName("road_label")
    public String roadLabel;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * fromPoint and toPoint hold the server's text for the road's two ends; nothing here parses
     * them.
     */
    @Expose
    @SerializedName("from_point")
    public String fromPoint;
    @Expose
    @SerializedName("to_point")
    public String toPoint;

    public String getFromPoint() {
        return fromPoint;
    }

    public String getName() {
        return name;
    }

    public String getRoadId() {
        return roadId;
    }

    public String getRoadLabel() {
        return roadLabel;
    }

    public String getToPoint() {
        return toPoint;
    }

    public void setFromPoint(String fromPoint) {
        this.fromPoint = fromPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public void setRoadLabel(String roadLabel) {
        this.roadLabel = roadLabel;
    }

    public void setToPoint(String toPoint) {
        this.toPoint = toPoint;
    }
}
