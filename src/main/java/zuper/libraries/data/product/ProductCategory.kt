/*
 * Holds a product category that Gson fills from JSON through the serialized names, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the three strings in a
 * fixed order, and the nested creator reads them back in that same order, so the two must change
 * together. equals and hashCode both use every property.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductCategory(@SerializedName("category_name") val categoryName: String,
                      @SerializedName("category_uid") val categoryUid: String,
                      @SerializedName("category_icon") val categoryIcon: String?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(categoryName)
            writeString(categoryUid)
            // categoryIcon may be null: writeString accepts null and readString returns it, so a
            // missing icon comes back as null.
            writeString(categoryIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCategory) return false

        if (categoryName != other.categoryName) return false
        if (categoryUid != other.categoryUid) return false
        if (categoryIcon != other.categoryIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryName.hashCode()
        result = 31 * result + categoryUid.hashCode()
        result = 31 * result + (categoryIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductCategory(categoryName=$categoryName, categoryUid=$categoryUid, categoryIcon=$categoryIcon)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategory> = ProductCategoryCreator()
    }

    internal class ProductCategoryCreator : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(source: Parcel): ProductCategory {
            // Arguments run left to right, so this read gives the name, then the uid, then the
            // icon. A null in either of the first two slots fails the !! check with a
            // NullPointerException.
            return ProductCategory(source.readString()!!,
                    source.readString()!!,
                    source.readString()
                    )
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }


}
