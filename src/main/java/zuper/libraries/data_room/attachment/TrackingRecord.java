/*
 * Holds one tracking sample (time, job, position, address, network and device readings) as a
 * mutable bean that Gson maps to and from JSON. Each annotated field is bound to the snake_case
 * key named in its @SerializedName. Every reading is kept as a string, so callers format and parse
 * numbers themselves; only recordId and offline are primitives. The getters and setters only read
 * and write fields, with no validation and with Java's null, 0 and false as defaults.
 */
package zuper.libraries.data_room.attachment;

import com.google.gson.annotations.SerializedName;

public class TrackingRecord {

    /**
     * Kept as unparsed text; this class fixes no time format or zone.
     */
    @SerializedName("track_time")
    private String trackTime;

    @SerializedName("job_uid")
    private String jobUid;

    private int recordId;

    /**
     * The JSON key is is_offline, while the Java accessors are isOffline and setOffline.
     */
    @SerializedName("is_offline")
    private boolean offline;

    /**
     * Latitude, longitude and altitude are strings, so no numeric range is checked and a value
     * such as "12.97" passes through exactly as written.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("altitude")
    private String altitude;

    @SerializedName("city")
    private String city;

    @SerializedName("address")
    private String address;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("mac_address")
    private String macAddress;

    /**
     * Battery and signal strength are also strings here, unlike the int battery level in
     * DeviceInfo.
     */
    @SerializedName("battery")
    private String battery;

    @SerializedName("signal_strength")
    private String signalStrength;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    public String getAddress() {
        return address;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getBattery() {
        return battery;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getJobUid() {
        return jobUid;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public String getState() {
        return state;
    }

    public String getTrackTime() {
        return trackTime;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setJobUid(String jobUid) {
        this.jobUid = jobUid;
    }
}
