/*
 * Pairs a latitude and a longitude for Gson under those keys; the values come in through the
 * constructor, and there are no accessors.
 */
package zuper.libraries.data.remote.device;

import com.google.gson.annotations.SerializedName;

public class Coordinates
{
	@SerializedName("latitude")
	double latitude;
	@SerializedName("longitude")
	double longitude;

	public Coordinates(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
