/*
 * Holds a catalog product read by Gson and passed between Android components as a Parcelable.
 * writeToParcel and ProductCreator encode the fields by position in one fixed order. Nested
 * ProductCategory, ProductFile and ProductLocationAvailability values are written by their own
 * writeToParcel and read back through their CREATOR objects, so any change to one side must be
 * matched on the other.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(

	@SerializedName("created_at")
	val createdAt: String,

	@SerializedName("currency")
	val currency: String?,

	@SerializedName("is_available")
	val isAvailable: Boolean,

	@SerializedName("is_deleted")
	val isDeleted: Boolean,

	@SerializedName("price")
	val price: Double?,

	@SerializedName("product_barcode")
	val productBarcode: String?,

	@SerializedName("product_category")
	val productCategory: ProductCategory,

	@SerializedName("product_description")
	val productDescription: String?,

	@SerializedName("product_files")
	val productFiles: List<ProductFile>?,

	@SerializedName("product_id")
	val productId: String,

	@SerializedName("product_image")
	val productImage: String?,

	@SerializedName("product_manual_link")
	val productManualLink: String?,

	@SerializedName("product_name")
	val productName: String,

	@SerializedName("product_uid")
	val productUid: String,

	@SerializedName("quantity")
	val quantity: Int,

	@SerializedName("product_type")
	val _productType: String?,

	@SerializedName("location_availability")
	val locations: List<ProductLocationAvailability>?,

	@SerializedName("brand")
	val brand: String?,

	@SerializedName("specification")
	val specification: String?


) : Parcelable {

	fun isPartsType(): Boolean = _productType == "PARTS"
	/**
	 * A null product type counts as PRODUCT, so only this check returns true when the type is
	 * unset, and any other unknown string matches none of the three checks.
	 */
	fun isProductType(): Boolean = _productType == null || _productType == "PRODUCT"
	fun isServiceType(): Boolean = _productType == "SERVICE"

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(createdAt)
		dest.writeString(currency)
		// Booleans are stored as 1 or 0 and read back as true for any nonzero int.
		dest.writeInt(if (isAvailable) 1 else 0)
		dest.writeInt(if (isDeleted) 1 else 0)
		if (price == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(price)
		}
		dest.writeString(productBarcode)
		// The category is written inline with no null flag, because its type is non-null.
		productCategory.writeToParcel(dest, 0)
		dest.writeString(productDescription)
		// Each list is written as a presence flag, then a count, then its elements, which keeps
		// null and empty apart: null writes only 0, while an empty list writes 1 and then 0.
		if (productFiles == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(productFiles.size)
			productFiles.forEach { it.writeToParcel(dest, 0) }
		}
		dest.writeString(productId)
		dest.writeString(productImage)
		dest.writeString(productManualLink)
		dest.writeString(productName)
		dest.writeString(productUid)
		dest.writeInt(quantity)
		dest.writeString(_productType)
		if (locations == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(locations.size)
			locations.forEach { it.writeToParcel(dest, 0) }
		}
		dest.writeString(brand)
		dest.writeString(specification)
	}

	class ProductCreator : Parcelable.Creator<Product> {
		override fun createFromParcel(parcel: Parcel): Product {
			// Fields are read in the order they were written, and createdAt, productId,
			// productName and productUid use !!, so a null in any of them throws.
			return Product(
				parcel.readString()!!,
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
				parcel.readString(),
				ProductCategory.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let {
					(0 until parcel.readInt()).map {
						ProductFile.CREATOR.createFromParcel(parcel)
					}
				},
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let {
					(0 until parcel.readInt()).map {
						ProductLocationAvailability.CREATOR.createFromParcel(parcel)
					}
				},
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Product> = ProductCreator()
	}
}
