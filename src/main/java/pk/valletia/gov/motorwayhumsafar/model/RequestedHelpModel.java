/*
 * Holds one help request and the officer assigned to it as a Sugar ORM record: extending
 * SugarRecord lets the library save and load these public fields as table columns. The getters and
 * setters are plain accessors over those same fields, which callers may also set directly.
 */
package pk.valletia.gov.motorwayhumsafar.model;

import com.orm.SugarRecord;

public class RequestedHelpModel extends SugarRecord {

    public String name;
    public String officerName;
    public String officerNumber;
    public String requestType;
    /**
     * Officer coordinates are stored as text, so callers must parse them before any numeric or map
     * use.
     */
    public String officerLatitude;
    public String officerLongitude;
    /**
     * A request identifier kept as its own column, apart from the row id SugarRecord assigns when
     * the record is saved.
     */
    public String requestId;
    public String status;

    public String getName() {
        return name;
    }

    public String getOfficerLatitude() {
        return officerLatitude;
    }

    public String getOfficerLongitude() {
        return officerLongitude;
    }

    public String getOfficerName() {
        return officerName;
    }

    public String getOfficerNumber() {
        return officerNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficerLatitude(String officerLatitude) {
        this.officerLatitude = officerLatitude;
    }

    public void setOfficerLongitude(String officerLongitude) {
        this.officerLongitude = officerLongitude;
    }

    public void setOfficerName(String officerName) {
        this.officerName = officerName;
    }

    public void setOfficerNumber(String officerNumber) {
        this.officerNumber = officerNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
