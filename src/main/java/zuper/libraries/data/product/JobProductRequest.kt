/*
 * Carries one product line of a job request, with Gson field names, and passes it between Android
 * components as a Parcelable. The parcel stores no field names, so writeToParcel and
 * JobProductRequestCreator must write and read the fields in the same order.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobProductRequest(

	@SerializedName("price")
	val price: Double?,

	@SerializedName("product_id")
	val productId: String,

	@SerializedName("product_image")
	val productImage: String?,

	@SerializedName("product_name")
	val productName: String,

	@SerializedName("quantity")
	val quantity: Int,

	@SerializedName("product_uid")
	var productUid: String? = null,

	@SerializedName("product_type")
	var productType: String? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A leading int flag marks whether a price follows: 0 means null, while 1 is followed by
		// the double, and the creator reads it the same way.
		if (price == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(price)
		}
		dest.writeString(productId)
		dest.writeString(productImage)
		dest.writeString(productName)
		dest.writeInt(quantity)
		dest.writeString(productUid)
		dest.writeString(productType)
	}

	class JobProductRequestCreator : Parcelable.Creator<JobProductRequest> {
		override fun createFromParcel(parcel: Parcel): JobProductRequest {
			// productId and productName are read with !!, so a parcel holding null for either of
			// them throws on reading.
			return JobProductRequest(
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<JobProductRequest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<JobProductRequest> = JobProductRequestCreator()
	}
}
