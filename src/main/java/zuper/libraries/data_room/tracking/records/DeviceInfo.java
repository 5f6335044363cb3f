/*
 * Carries a snapshot of device details (model, OS name and version, battery level, identifiers and
 * a timestamp) as a mutable bean with plain getters and setters. Nothing is validated: ints and
 * the long start at 0 and strings at null until set. No field has @SerializedName, so Gson would
 * key each one by its field name.
 */
package zuper.libraries.data_room.tracking.records;

public class DeviceInfo {
    private int version;
    /**
     * Stored exactly as given, with no check that the value lies in 0 to 100.
     */
    private int batteryLevel;
    private String model;
    private String osName;
    private String osVersion;
    private String uid;
    /**
     * A long, so a millisecond epoch value fits without overflow; the unit isn't enforced here.
     */
    private long timestamp;
    private String deviceId;

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getVersion() {
        return version;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUid() {
        return uid;
    }

    public String getModel() {
        return model;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
