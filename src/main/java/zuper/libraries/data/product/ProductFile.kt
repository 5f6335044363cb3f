/*
 * Holds a file's name and URL, filled by Gson and passed between Android components as a
 * Parcelable. The creator reads the two strings in the order writeToParcel writes them, name then
 * URL. equals and hashCode use both fields.
 */
package zuper.libraries.data.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductFile(@SerializedName("file_name") val fileName: String,
                  @SerializedName("file_url") val fileUrl: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(fileName)
            writeString(fileUrl)
        }
    }

    override fun toString(): String {
        return "ProductFile(fileName=$fileName, fileUrl=$fileUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFile) return false

        if (fileName != other.fileName) return false
        if (fileUrl != other.fileUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + fileUrl.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFile> = ProductFileCreator()
    }

    internal class ProductFileCreator : Parcelable.Creator<ProductFile> {
        override fun createFromParcel(source: Parcel): ProductFile {
            // The first read gives the name and the second the URL, as written. Either !! throws a
            // NullPointerException if the parcel held null in that slot.
            return ProductFile(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductFile?> {
            return arrayOfNulls(size)
        }
    }
}
