/*
 * Records how much of a product one location holds, with an optional minimum and optional serial
 * numbers, as filled by Gson. When parceled, the location's fields are written inline first, with
 * no type marker. The creator reads them back first through ProductLocation.CREATOR, then the
 * remaining fields in the same fixed order.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductLocationAvailability(@SerializedName("location") val location: ProductLocation,
                                  @SerializedName("quantity") val quantity: Double,
                                  @SerializedName("min_quantity") val minQuantity: Double?,
                                  @SerializedName("serial_nos") val serialNos: List<String>?): Parcelable {
    override fun toString(): String {
        return "ProductLocationAvailability(location=$location, quantity=$quantity, minQuantity=$minQuantity, serialNos=$serialNos)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductLocationAvailability) return false

        if (location != other.location) return false
        // quantity is a non-null Double compared through compareTo, while minQuantity and
        // serialNos are nullable and compared with !=.
        if (quantity.compareTo(other.quantity) != 0) return false
        if (minQuantity != other.minQuantity) return false
        if (serialNos != other.serialNos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (minQuantity?.hashCode() ?: 0)
        result = 31 * result + (serialNos?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            location.writeToParcel(this, 0)
            writeDouble(quantity)
            // A 1 or 0 flag goes first so the reader knows whether a double follows. For a null
            // minimum, only 0 is written, and the reader's readInt of 0 gives null without reading
            // a double.
            if (minQuantity != null) {
                writeInt(1)
                writeDouble(minQuantity)
            } else {
                writeInt(0)
            }
            // writeStringList marks a null list, and createStringArrayList turns that mark back
            // into null, so a missing serial list stays null rather than empty.
            writeStringList(serialNos)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductLocationAvailability> = ProductLocationAvailabilityCreator()
    }

    internal class ProductLocationAvailabilityCreator : Parcelable.Creator<ProductLocationAvailability> {
        override fun createFromParcel(source: Parcel): ProductLocationAvailability {
            // ProductLocation.CREATOR reads the two location strings before quantity is read,
            // matching the inline write.
            return ProductLocationAvailability(ProductLocation.CREATOR.createFromParcel(source),
                    source.readDouble(),
                    if (source.readInt() != 0) source.readDouble() else null,
                    source.createStringArrayList()
                    )
        }

        override fun newArray(size: Int): Array<ProductLocationAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
