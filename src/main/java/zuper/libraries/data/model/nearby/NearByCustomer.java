/*
 * Extends Customer with a JSON "distance" value and carries it through a Parcel. The parent's
 * fields are written and read first, then the distance as a nullable boxed value.
 */
package zuper.libraries.data.model.nearby;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.customer.Customer;

public class NearByCustomer extends Customer implements Parcelable
{
	@SerializedName("distance")
	@Expose
	private Double distance;

	public NearByCustomer()
	{
	}

	public Double getDistance()
	{
		return distance;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// Written after the parent's fields because the Parcel constructor calls super(in) before
		// reading this value. writeValue keeps a null distance as null.
		dest.writeValue(this.distance);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	protected NearByCustomer(Parcel in)
	{
		super(in);
		this.distance = (Double)in.readValue(Double.class.getClassLoader());
	}

	public static final Parcelable.Creator<NearByCustomer> CREATOR = new Parcelable.Creator<NearByCustomer>()
	{
		@Override
		public NearByCustomer createFromParcel(Parcel source)
		{
			return new NearByCustomer(source);
		}

		@Override
		public NearByCustomer[] newArray(int size)
		{
			return new NearByCustomer[size];
		}
	};
}
