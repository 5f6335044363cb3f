/*
 * Carries a device type and an app name, set at construction with no setters, which Gson
 * serializes as "device_type" and "app".
 */
package zuper.libraries.data.remote.device;

import com.google.gson.annotations.SerializedName;

public class DeviceAppInfo
{
    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("app")
    private String app;

    public DeviceAppInfo(String deviceType, String app)
    {
        this.deviceType = deviceType;
        this.app = app;
    }
}
