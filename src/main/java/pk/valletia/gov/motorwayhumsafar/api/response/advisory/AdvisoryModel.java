/*
 * Holds one advisory entry: road, message, category, status, start and end coordinates, and
 * created and cleared times. Every value is a string exactly as Gson reads it from the reply. It
 * extends SugarRecord, so each entry can be stored through Sugar ORM.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.advisory;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvisoryModel extends SugarRecord {

    /**
     * The coordinates are strings, so a caller must parse them before any numeric use.
     * Double.parseDouble throws on null and on empty or non-numeric text.
     */
    @SerializedName("end_lat")
    @Expose
    public String endLat;
    @SerializedName("end_long")
    @Expose
    public String endLong;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("road")
    @Expose
    public String road;
    @SerializedName("start_lat")
    @Expose
    public String startLat;
    @SerializedName("start_long")
    @Expose
    public String startLong;
    @SerializedName("category")
    @Expose
    public String category;
    /**
     * Both time fields keep the server's text unparsed, so their format is whatever the reply
     * sends. clearedDatetime is null when the reply has no cleared_datetime key.
     */
    @SerializedName("cleared_datetime")
    @Expose
    public String clearedDatetime;
    @SerializedName("created_datetime")
    @Expose
    public String createdDatetime;
    /**
     * status is stored as received; nothing in this class checks or interprets its value.
     */
    @SerializedName("status")
    @Expose
    public String status;

    /**
     * The getters and setters below read and write the public fields directly, with no checks or
     * conversion. Writing a field directly has the same effect as calling its setter.
     */
    public String getCategory() {
        return category;
    }

    public String getClearedDatetime() {
        return clearedDatetime;
    }

    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLong() {
        return endLong;
    }

    public String getMessage() {
        return message;
    }

    public String getRoad() {
        return road;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLong() {
        return startLong;
    }

    public String getStatus() {
        return status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClearedDatetime(String clearedDatetime) {
        this.clearedDatetime = clearedDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setEndLong(String endLong) {
        this.endLong = endLong;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLong(String startLong) {
        this.startLong = startLong;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
