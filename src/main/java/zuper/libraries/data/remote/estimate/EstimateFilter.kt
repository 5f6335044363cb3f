/*
 * Mutable, Parcelable set of estimate filter values such as keyword, customer, status, date range
 * and job; every field defaults to null, so an empty instance sets no criteria.
 */
package zuper.libraries.data.remote.estimate

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EstimateFilter(
    var keyword: String? = null,
    var customer: String? = null,
    var status: String? = null,
    var fromDate: String? = null,
    var toDate: String? = null,
    var jobUid: String? = null,
) : Parcelable
