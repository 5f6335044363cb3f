/*
 * Holds one product entry, with a mutable price and quantity beside fixed product details, and
 * moves it between Android components as a Parcelable. writeToParcel and the creator share one
 * field order. Booleans travel as 0 or 1 ints, and each nullable Double is preceded by a presence
 * flag, so a new field must be added to both in the same position. equals and hashCode cover all
 * twelve properties, including the mutable price and quantity, so changing either changes the hash
 * code.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable

class SelectedProduct(val isAvailable: Boolean,
                      var price: Double?,
                      val productId: String,
                      val productName: String,
                      val productUid: String,
                      val productPrice: Double?,
                      val productImage: String?,
                      val productDescription: String?,
                      var quantity: Int,
                      val availableQuantity: Int,
                      val isCustomProduct: Boolean = false,
                      val productType: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Booleans go out as 1 or 0 and come back as readInt() != 0, so any nonzero value
            // reads as true.
            writeInt(if (isAvailable) 1 else 0)
            // price is a var, so the compiler cannot smart-cast it after the null check and the
            // write needs !!. productPrice below is a val and needs none.
            if (price != null) {
                writeInt(1)
                writeDouble(price!!)
            } else {
                writeInt(0)
            }
            writeString(productId)
            writeString(productName)
            writeString(productUid)
            if (productPrice != null) {
                writeInt(1)
                writeDouble(productPrice)
            } else {
                writeInt(0)
            }
            writeString(productImage)
            writeString(productDescription)
            // quantity and availableQuantity are non-null Ints, so they are written plainly with
            // no presence flag.
            writeInt(quantity)
            writeInt(availableQuantity)
            writeInt(if (isCustomProduct) 1 else 0)
            writeString(productType)
        }
    }

    override fun toString(): String {
        return "SelectedProduct(isAvailable=$isAvailable, price=$price, productId=$productId, productName=$productName, productUid=$productUid, productPrice=$productPrice, productImage=$productImage, productDescription=$productDescription, quantity=$quantity, availableQuantity=$availableQuantity, isCustomProduct=$isCustomProduct, productType=$productType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedProduct) return false

        if (isAvailable != other.isAvailable) return false
        if (price != other.price) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productUid != other.productUid) return false
        if (productPrice != other.productPrice) return false
        if (productImage != other.productImage) return false
        if (productDescription != other.productDescription) return false
        if (quantity != other.quantity) return false
        if (availableQuantity != other.availableQuantity) return false
        if (isCustomProduct != other.isCustomProduct) return false
        if (productType != other.productType) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the boolean as 1 or 0 and folds in each field with the multiplier 31, using
        // 0 for null fields. For example, with isAvailable true and price null, result is 31 * 1 +
        // 0 = 31 after the second step.
        var result = if (isAvailable) 1 else 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + productId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productUid.hashCode()
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (productImage?.hashCode() ?: 0)
        result = 31 * result + (productDescription?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + availableQuantity
        result = 31 * result + (if (isCustomProduct) 1 else 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedProduct> = SelectedProductCreator()
    }

    internal class SelectedProductCreator : Parcelable.Creator<SelectedProduct> {
        override fun createFromParcel(source: Parcel): SelectedProduct {
            // Reads in the order writeToParcel wrote. The second and sixth reads are flags that
            // decide whether a double follows. The three !! reads match the non-null productId,
            // productName and productUid.
            return SelectedProduct(
                    source.readInt() != 0,
                    if (source.readInt() != 0) source.readDouble() else null,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() != 0) source.readDouble() else null,
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectedProduct?> {
            return arrayOfNulls(size)
        }
    }
}
