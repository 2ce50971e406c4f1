/*
 * Describes one challan record as Gson reads it from JSON. Each field takes its value from the key
 * named in its @SerializedName, and @Expose keeps that field in use when the Gson instance is
 * built to honour only exposed fields. Most values arrive as String, four stay untyped as Object,
 * and the challan_detail array becomes a list of ChallanDetail. EChallanResponse holds a list of
 * these objects under its data key. Fields are public and also have getters and setters, and both
 * ways reach the same field.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.echallan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds this through its implicit no-argument constructor, so the challanDetail initializer
 * runs. A key missing from the JSON leaves its field null instead of failing the parse, and JSON
 * keys with no matching field are skipped.
 */
public class ChallanData {

    /**
     * Each String field here also accepts a JSON number or boolean, because Gson's String adapter
     * turns those into their text; for example, 120 becomes "120". A JSON object or array under
     * such a key makes the parse fail.
     */
    @SerializedName("challan_identity")
    @Expose
    public String challanIdentity;
    @SerializedName("ticket_number")
    @Expose
    public String ticketNumber;
    @SerializedName("vehicle")
    @Expose
    public String vehicle;
    @SerializedName("vehicle_type")
    @Expose
    public String vehicleType;
    @SerializedName("driver")
    @Expose
    public String driver;
    @SerializedName("mobile_number")
    @Expose
    public String mobileNumber;
    @SerializedName("cnic")
    @Expose
    public String cnic;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("number_plate")
    @Expose
    public String numberPlate;
    @SerializedName("remarks")
    @Expose
    public String remarks;
    @SerializedName("imei_number")
    @Expose
    public String imeiNumber;
    @SerializedName("collection_unit_type")
    @Expose
    public String collectionUnitType;
    @SerializedName("weighing_station_number")
    @Expose
    public String weighingStationNumber;
    @SerializedName("beat_name")
    @Expose
    public String beatName;
    @SerializedName("sector_name")
    @Expose
    public String sectorName;
    @SerializedName("zone_name")
    @Expose
    public String zoneName;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value itself: a string gives String,
     * a number gives Double, an object gives a map, an array gives a list, and null gives null.
     * Callers must check the type before casting, as with the other Object fields below.
     */
    @SerializedName("weighing_station_name")
    @Expose
    public Object weighingStationName;
    @SerializedName("weighing_station_location")
    @Expose
    public Object weighingStationLocation;
    /**
     * Both speeds are kept as text, so comparing them needs parsing first. For example,
     * Integer.parseInt("100") gives 100, while a null, empty or decimal value such as "100.5"
     * makes parseInt throw NumberFormatException.
     */
    @SerializedName("speed_limit")
    @Expose
    public String speedLimit;
    @SerializedName("speed_measured")
    @Expose
    public String speedMeasured;
    /**
     * Untyped like the two weighing-station fields; see the note on weighingStationName for what
     * Gson stores here.
     */
    @SerializedName("paid_received_type")
    @Expose
    public Object paidReceivedType;
    @SerializedName("squad_speed_checking")
    @Expose
    public String squadSpeedChecking;
    @SerializedName("challan_man")
    @Expose
    public String challanMan;
    @SerializedName("warden_name")
    @Expose
    public String wardenName;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("place_of_issue")
    @Expose
    public String placeOfIssue;
    /**
     * Also Object, so its runtime type depends on the JSON value the server sends.
     */
    @SerializedName("license_type")
    @Expose
    public Object licenseType;
    @SerializedName("license_number")
    @Expose
    public String licenseNumber;
    @SerializedName("violator_email")
    @Expose
    public String violatorEmail;

    /**
     * Each accessor below only returns or assigns its field, with no check or conversion, so
     * calling a setter is the same as assigning the public field.
     */
    public String getChallanIdentity() {
        return challanIdentity;
    }

    public void setChallanIdentity(String challanIdentity) {
        this.challanIdentity = challanIdentity;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getCollectionUnitType() {
        return collectionUnitType;
    }

    public void setCollectionUnitType(String collectionUnitType) {
        this.collectionUnitType = collectionUnitType;
    }

    public String getWeighingStationNumber() {
        return weighingStationNumber;
    }

    public void setWeighingStationNumber(String weighingStationNumber) {
        this.weighingStationNumber = weighingStationNumber;
    }

    public String getBeatName() {
        return beatName;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Object getWeighingStationName() {
        return weighingStationName;
    }

    public void setWeighingStationName(Object weighingStationName) {
        this.weighingStationName = weighingStationName;
    }

    public Object getWeighingStationLocation() {
        return weighingStationLocation;
    }

    public void setWeighingStationLocation(Object weighingStationLocation) {
        this.weighingStationLocation = weighingStationLocation;
    }

    public String getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(String speedLimit) {
        this.speedLimit = speedLimit;
    }

    public String getSpeedMeasured() {
        return speedMeasured;
    }

    public void setSpeedMeasured(String speedMeasured) {
        this.speedMeasured = speedMeasured;
    }

    public Object getPaidReceivedType() {
        return paidReceivedType;
    }

    public void setPaidReceivedType(Object paidReceivedType) {
        this.paidReceivedType = paidReceivedType;
    }

    public String getSquadSpeedChecking() {
        return squadSpeedChecking;
    }

    public void setSquadSpeedChecking(String squadSpeedChecking) {
        this.squadSpeedChecking = squadSpeedChecking;
    }

    public String getChallanMan() {
        return challanMan;
    }

    public void setChallanMan(String challanMan) {
        this.challanMan = challanMan;
    }

    public String getWardenName() {
        return wardenName;
    }

    public void setWardenName(String wardenName) {
        this.wardenName = wardenName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public Object getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(Object licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getViolatorEmail() {
        return violatorEmail;
    }

    public void setViolatorEmail(String violatorEmail) {
        this.violatorEmail = violatorEmail;
    }


    /**
     * Declared after the accessors, yet Gson maps it like the rest, because field order plays no
     * part in matching JSON keys. The time stays as the server's text and is not parsed here.
     */
    @SerializedName("challan_time")
    @Expose
    public String challanTime;

    public String getChallanTime() {
        return challanTime;
    }

    public void setChallanTime(String challanTime) {
        this.challanTime = challanTime;
    }


    /**
     * Stays null, not empty, when the JSON has no challan_detail key or gives it as null, so loops
     * over it must check for null first. An empty JSON array gives an empty list.
     */
    @SerializedName("challan_detail")
    @Expose
    public List<ChallanDetail> challanDetail = null;

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<ChallanDetail> getChallanDetail() {
        return challanDetail;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through this object.
     */
    public void setChallanDetail(List<ChallanDetail> challanDetail) {
        this.challanDetail = challanDetail;
    }
}
