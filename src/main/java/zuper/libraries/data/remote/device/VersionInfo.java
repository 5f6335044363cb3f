package zuper.libraries.data.remote.device;

import com.google.gson.annotations.SerializedName;

/**
 * Receives the minimum and current version strings from JSON; only the minimum is exposed through
 * a getter.
 */
public class VersionInfo
{
    @SerializedName("min_version")
    private String minVersion;

    @SerializedName("current_version")
    private String currentVersion;

    public String getMinVersion()
    {
        return minVersion;
    }
}
