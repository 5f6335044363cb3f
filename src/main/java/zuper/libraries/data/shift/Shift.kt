/*
 * Carries one shift's times, approval state, label, remarks and team, mapped by Gson from
 * snake_case JSON, and lets it pass between Android components as a Parcelable. writeToParcel and
 * the parcel constructor must handle the nine fields in the same order and types, and CREATOR
 * rebuilds a Shift through that constructor.
 */
package zuper.libraries.data.shift

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import zuper.libraries.data.model.team.Team

data class Shift(
        @SerializedName("shift_uid") val shiftUid: String,
        @SerializedName("approval_remarks") val approvalRemarks: String?,
        @SerializedName("approved_at") val approvedAt: String?,
        @SerializedName("end_date_time") val endDateTime: String,
        @SerializedName("is_approved") val isApproved: Boolean,
        @SerializedName("shift_label") val shiftLabel: String,
        @SerializedName("shift_remarks") val shiftRemarks: String?,
        @SerializedName("start_date_time") val startDateTime: String,
        @SerializedName("team") val team: Team
) : Parcelable {
    /**
     * Reads in writeToParcel's order; the four non-null strings and the team use !!, so a parcel
     * holding null in any of those slots throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readParcelable<Team>(Shift::class.java.classLoader)!!
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shiftUid)
        parcel.writeString(approvalRemarks)
        parcel.writeString(approvedAt)
        parcel.writeString(endDateTime)
        // The Boolean goes as an int: true writes 1, and the constructor reads any nonzero value
        // back as true.
        parcel.writeInt(if (isApproved) 1 else 0)
        parcel.writeString(shiftLabel)
        parcel.writeString(shiftRemarks)
        parcel.writeString(startDateTime)
        parcel.writeParcelable(team, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(parcel: Parcel): Shift {
            return Shift(parcel)
        }

        override fun newArray(size: Int): Array<Shift?> {
            return arrayOfNulls(size)
        }
    }
}
