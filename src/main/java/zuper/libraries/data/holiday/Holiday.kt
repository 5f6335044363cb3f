/*
 * Holds a holiday's date and name as Gson reads them, and both default to null when their key is
 * absent.
 */
package zuper.libraries.data.holiday

import com.google.gson.annotations.SerializedName

data class Holiday(
  @field:SerializedName("date") var date: String? = null,
  @field:SerializedName("holiday_name") var holidayName: String? = null
)
