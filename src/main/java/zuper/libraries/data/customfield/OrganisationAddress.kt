/*
 * Gson-mapped organisation address that can also be passed between Android components as a
 * Parcelable. formattedAddress builds a multi-line display string from the non-blank parts.
 * writeToParcel and CREATOR.createFromParcel handle the same seven fields in one fixed order,
 * which both sides must keep in step.
 */
package zuper.libraries.data.customfield

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrganisationAddress(
	@SerializedName("city")
	val city: String?,

	@SerializedName("state")
	val state: String?,

	@SerializedName("street")
	val street: String?,

	@SerializedName("country")
	val country: String?,

	@SerializedName("landmark")
	val landmark: String?,

	@SerializedName("zip_code")
	val zipCode: String?,

	@SerializedName("geo_cordinates")
	val geoCordinates: List<Double?>?
) :Parcelable{
	/**
	 * Street and landmark each end in a comma and newline, while city, state and country each end
	 * in a comma and space. For example, street "1 Main St", city "Austin" and zip "73301" give "1
	 * Main St,\nAustin, \n73301", keeping the trailing comma. All blank parts yield an empty
	 * string.
	 */
	val formattedAddress: String
		get() {
			val stringBuilder = StringBuilder()
			if (!street.isNullOrBlank()){
				stringBuilder.append(street)
				stringBuilder.append(",\n")
			}
			if (!landmark.isNullOrBlank()){
				stringBuilder.append(landmark)
				stringBuilder.append(",\n")
			}
			if (!city.isNullOrBlank()){
				stringBuilder.append(city)
				stringBuilder.append(", ")
			}
			if (!state.isNullOrBlank()){
				stringBuilder.append(state)
				stringBuilder.append(", ")
			}
			if (!country.isNullOrBlank()){
				stringBuilder.append(country)
				stringBuilder.append(", ")
			}
			// A newline is added whenever city, state or country was written, so the zip never
			// shares their line.
			if (!city.isNullOrBlank() || !state.isNullOrBlank()){
				stringBuilder.append("\n")
			}else if (!country.isNullOrBlank()){
				stringBuilder.append("\n")
			}
			if (!zipCode.isNullOrBlank()){
				stringBuilder.append(zipCode)
			}
			return stringBuilder.toString()
		}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(city)
		dest.writeString(state)
		dest.writeString(street)
		dest.writeString(country)
		dest.writeString(landmark)
		dest.writeString(zipCode)
		// The list is written as a presence flag, then its size, then for each entry a flag
		// followed by the double only when the entry is non-null.
		val geoCords = geoCordinates
		if (geoCords != null) {
			dest.writeInt(1)
			dest.writeInt(geoCords.size)
			for (i in geoCords) {
				if (i == null)
					dest.writeInt(0)
				else {
					dest.writeInt(1)
					dest.writeDouble(i)
				}
			}
		} else {
			dest.writeInt(0)
		}
	}
	/**
	 * Android finds the creator through a static field named CREATOR, which naming the companion
	 * object provides.
	 */
	companion object CREATOR : Parcelable.Creator<OrganisationAddress> {
		override fun createFromParcel(parcel: Parcel): OrganisationAddress {
			val city = parcel.readString()
			val state = parcel.readString()
			val street = parcel.readString()
			val country = parcel.readString()
			val landmark = parcel.readString()
			val zipCode = parcel.readString()
			val geoCords = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val arrayList = ArrayList<Double?>(size)
				repeat(size) {
					// each entry is preceded by a presence flag
					arrayList.add(if (parcel.readInt() != 0) parcel.readDouble() else null)
				}
				arrayList
			}
			return OrganisationAddress(
				city = city,
				state = state,
				street = street,
				country = country,
				landmark = landmark,
				zipCode = zipCode,
				geoCordinates = geoCords
			)
		}

		override fun newArray(size: Int): Array<OrganisationAddress?> {
			return arrayOfNulls(size)
		}
	}

}
