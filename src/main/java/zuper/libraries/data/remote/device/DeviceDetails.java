/*
 * Describes a device by id, token, type, manufacturer and model, each set through its own setter
 * and with no getters; DeviceRequest nests it under "device" for Gson.
 */
package zuper.libraries.data.remote.device;

import com.google.gson.annotations.SerializedName;

public class DeviceDetails
{
    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("device_manufacturer")
    private String deviceManufacturer;

    @SerializedName("device_model")
    private String deviceModel;

    /**
     * Fields left unset stay null, and Gson omits null fields by default, so a partly filled
     * object sends only the keys that were set.
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setDeviceManufacturer(String deviceManufacturer)
    {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel)
    {
        this.deviceModel = deviceModel;
    }

    public void setDeviceToken(String deviceToken)
    {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

}
