/*
 * Holds one line item picked for an estimate or invoice, and lets it pass between Android
 * components as a Parcelable. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always be changed together. CREATOR hands each Parcel
 * to that constructor. The three computed flags all depend on the optional attached Product.
 */
package zuper.features.estimate_invoice_common.lineitem

import android.os.Parcel
import android.os.Parcelable
import zuper.libraries.data.product.Product

data class SelectedEstimateItem(
    var productUid: String?,
    var name: String,
    var quantity: Double,
    var unitPrice: Double,
    var description: String?,
    var productId: String?,
    var image: String?,
    var discount: Double? = 0.0,
    var locationUid: String? = null,
    var locationName: String? = null,
    var product: Product? = null,
    val brand: String? = null,
    val specification: String? = null
) : Parcelable {

    /**
     * name is read with !!, so a parcel holding a null name throws here. discount is read as a
     * presence int followed by the value only when that int is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SelectedEstimateItem::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )
    /**
     * True whenever no Product is attached, for example for items converted from
     * EstimateInvoiceLineItem or LineItem.
     */
    val isProductMissing: Boolean
        get() = product == null

    /**
     * A missing product yields false, not null, so items without a Product count as not enabled.
     */
    val isProductEnabled: Boolean
        get() = product?.isPartsType() ?: false

    val isProductVisible: Boolean
        get() = product?.isProductType() ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productUid)
        parcel.writeString(name)
        parcel.writeDouble(quantity)
        parcel.writeDouble(unitPrice)
        parcel.writeString(description)
        parcel.writeString(productId)
        parcel.writeString(image)
        // Presence flag followed by the value, since discount is nullable
        if (discount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(discount!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(locationUid)
        parcel.writeString(locationName)
        // Read back with readParcelable using this class's class loader, so the Product can be
        // null on both sides.
        parcel.writeParcelable(product, flags)
        parcel.writeString(brand)
        parcel.writeString(specification)
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<SelectedEstimateItem> {
        override fun createFromParcel(parcel: Parcel): SelectedEstimateItem {
            return SelectedEstimateItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectedEstimateItem?> {
            return arrayOfNulls(size)
        }
    }


}
