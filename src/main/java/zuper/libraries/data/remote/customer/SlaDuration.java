/*
 * Holds an SLA length as separate day, hour and minute strings, which Gson serializes under those
 * keys; it has setters but no getters, so Java code can fill it but not read it.
 */
package zuper.libraries.data.remote.customer;

import com.google.gson.annotations.SerializedName;

public final class SlaDuration
{
    @SerializedName("days")
    private String days;

    @SerializedName("hours")
    private String hours;

    @SerializedName("minutes")
    private String minutes;

    public void setDays(String days)
    {
        this.days = days;
    }

    public void setHours(String hours)
    {
        this.hours = hours;
    }

    public void setMinutes(String minutes)
    {
        this.minutes = minutes;
    }


}
