/*
 * Sends the device id as device_id in the logout request body; the value is fixed at construction.
 */
package zuper.libraries.data.remote.employee;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("device_id")
    private String deviceId;

    public DeviceInfo(String deviceId) {

        this.deviceId = deviceId;
    }
}
