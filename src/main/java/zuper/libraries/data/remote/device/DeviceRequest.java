/*
 * Wraps one DeviceDetails so that the JSON body reads {"device": {...}}.
 */
package zuper.libraries.data.remote.device;

import com.google.gson.annotations.SerializedName;

public class DeviceRequest
{
    @SerializedName("device")
    private DeviceDetails device;

    public void setDevice(DeviceDetails device)
    {
        this.device = device;
    }
}
