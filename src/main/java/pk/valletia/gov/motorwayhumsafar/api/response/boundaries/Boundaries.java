/*
 * Holds one boundary record. It links a zone, beat, sector and road, each by id and name, to a
 * polygon, three points along it and a phone number. All values are strings read by Gson. It
 * extends SugarRecord, so the list in BoundariesResponse can be stored row by row through Sugar
 * ORM.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.boundaries;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boundaries extends SugarRecord {

    @Expose
    @SerializedName("zone_name")
    public String zoneName;

    @Expose
    @SerializedName("beat_name")
    public String beatName;

    /**
     * The starting, middle and ending points are kept as the server's text. Any split into
     * latitude and longitude is left to the caller, and a missing key leaves the field null.
     */
    @Expose
    @SerializedName("starting_point")
    public String startingPoint;

    @Expose
    @SerializedName("middle_point")
    public String middlePoint;

    @Expose
    @SerializedName("ending_point")
    public String endingPoint;

    /**
     * The whole polygon arrives as one string. This class does not split it into coordinates or
     * check its shape, so any parsing error appears only where a caller reads it.
     */
    @Expose
    @SerializedName("polygon")
    public String polygon;

    /**
     * The ids here are strings, so compare them with equals rather than ==. Two ids with the same
     * text can still be different String objects.
     */
    @Expose
    @SerializedName("sector_id")
    public String sectorId;

    @Expose
    @SerializedName("sector_name")
    public String sectorName;

    @Expose
    @SerializedName("road_name")
    public String roadName;

    @Expose
    @SerializedName("road_id")
    public String roadId;

    /**
     * Kept as a string, so leading zeros or a leading plus sign survive exactly as sent. No format
     * check is made.
     */
    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("zone_id")
    public String zoneId;

    @Expose
    @SerializedName("beat_id")
    public String beatId;

    /**
     * Plain accessors over the public fields. They return null for any key the reply did not
     * include, and the setters accept any value, null included.
     */
    public String getBeatId() {
        return beatId;
    }

    public String getBeatName() {
        return beatName;
    }

    public String getEndingPoint() {
        return endingPoint;
    }

    public String getMiddlePoint() {
        return middlePoint;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPolygon() {
        return polygon;
    }

    public String getRoadId() {
        return roadId;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getSectorId() {
        return sectorId;
    }

    public String getSectorName() {
        return sectorName;
    }

    public String getStartingPoint() {
        return startingPoint;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setBeatId(String beatId) {
        this.beatId = beatId;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public void setEndingPoint(String endingPoint) {
        this.endingPoint = endingPoint;
    }

    public void setMiddlePoint(String middlePoint) {
        this.middlePoint = middlePoint;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPolygon(String polygon) {
        this.polygon = polygon;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public void setStartingPoint(String startingPoint) {
        this.startingPoint = startingPoint;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
