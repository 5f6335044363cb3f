/*
 * Parcelable, mutable sort settings for estimates; both fields default to null.
 */
package zuper.libraries.data.remote.estimate

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EstimateSort(
    var sortType: String? = null,
    var sortBy: String? = null
) : Parcelable
