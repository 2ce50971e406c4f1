/*
 * Represents one past help request, both as it comes from the server and as it is kept on the
 * device. Gson fills the fields from the JSON keys in their @SerializedName. Because the class
 * extends Sugar ORM's SugarRecord, the same object can be saved to and loaded from the local
 * database. It also implements Serializable, so an instance can be written out whole with Java
 * serialization. HelpHistoryResponse carries a list of these under its data key.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.history;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelpHistory extends SugarRecord implements Serializable {

    /**
     * Fixes the version of the serialized form; changing it makes Java serialization reject
     * instances written with the old value with an InvalidClassException.
     */
    public static final long serialVersionUID = -7962203166309840646L;

    @SerializedName("request_id")
    @Expose
    public String requestId;
    /**
     * All the time fields hold the text the server sends, and nothing here parses them or orders
     * them by time.
     */
    @SerializedName("request_datetime")
    @Expose
    public String requestDatetime;
    @SerializedName("remarks")
    @Expose
    public String remarks;
    /**
     * Coordinates are kept as text, so map code must parse them; for example,
     * Double.parseDouble("31.52") gives 31.52. A null value makes parseDouble throw
     * NullPointerException, and an empty one throws NumberFormatException.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("direction")
    @Expose
    public String direction;
    @SerializedName("request_status")
    @Expose
    public String requestStatus;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("accepted_datetime")
    @Expose
    public String acceptedDatetime;
    @SerializedName("completed_time")
    @Expose
    public String completedTime;
    @SerializedName("road_name")
    @Expose
    public String roadName;
    @SerializedName("category_name")
    @Expose
    public String categoryName;
    /**
     * Unlike the other time fields this one is Object, so Gson stores a String, Double, map or
     * list according to the JSON value, or null. Cast it only after checking its type.
     */
    @SerializedName("cancel_time")
    @Expose
    public Object cancelTime;
    @SerializedName("arrive_time")
    @Expose
    public String arriveTime;

    @SerializedName("number_plate")
    @Expose
    public String numberPlate;


    /**
     * Getters come first in name order and setters follow; each only returns or assigns its field,
     * with no check or conversion.
     */
    public String getAcceptedDatetime() {
        return acceptedDatetime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public Object getCancelTime() {
        return cancelTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getRating() {
        return rating;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRequestDatetime() {
        return requestDatetime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setAcceptedDatetime(String acceptedDatetime) {
        this.acceptedDatetime = acceptedDatetime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCancelTime(Object cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequestDatetime(String requestDatetime) {
        this.requestDatetime = requestDatetime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
}
