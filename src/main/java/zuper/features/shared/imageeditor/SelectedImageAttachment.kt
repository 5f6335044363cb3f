/*
 * Holds an image's file path and whether it came from the gallery. A hand-written Parcelable lets
 * it travel in Intents and Bundles.
 */
package zuper.features.shared.imageeditor

import android.os.Parcel
import android.os.Parcelable

data class SelectedImageAttachment(val filePath: String, val fromGallery: Boolean) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order (string, then int) must match the read order in createFromParcel, or the
   * fields come back swapped or corrupt.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(filePath)
      writeInt(if (fromGallery) 1 else 0)
    }
  }

  override fun toString(): String {
    return "SelectedImageAttachment(filePath=$filePath, isFromGallery=$fromGallery)"
  }

  /**
   * The companion is named CREATOR so that the Android parcel machinery finds the static CREATOR
   * field it looks up.
   */
  companion object CREATOR : Parcelable.Creator<SelectedImageAttachment> {
    override fun newArray(size: Int): Array<SelectedImageAttachment?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): SelectedImageAttachment {
      return parcel.run {
        // A null string in the parcel makes this throw, which cannot happen for data written by
        // writeToParcel because filePath is non-null.
        val filePath = readString()!!
        val isFromGallery = readInt() != 0
        SelectedImageAttachment(filePath, isFromGallery)
      }
    }
  }
}
