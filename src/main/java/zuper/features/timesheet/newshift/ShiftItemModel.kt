/*
 * Holds one generated shift row: display strings for the date label and the start and end clock
 * times, plus the epoch millis that are submitted. It implements Parcelable by hand so it can be
 * passed through Android bundles.
 */
package zuper.features.timesheet.newshift

import android.os.Parcel
import android.os.Parcelable

data class ShiftItemModel(val dateWithDay: String, val startTime: String, val endTime: String, val startTimeMs: Long, val endTimeMs: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateWithDay)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeLong(startTimeMs)
        parcel.writeLong(endTimeMs)
    }

    companion object CREATOR : Parcelable.Creator<ShiftItemModel> {
        /**
         * The !! makes a null string in the parcel throw instead of building a model.
         */
        override fun createFromParcel(parcel: Parcel): ShiftItemModel {
            return ShiftItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<ShiftItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
