/*
 * Keeps the latest latitude and longitude in memory and mirrors them to AppPreferences as a
 * "lat,lon" string plus a fetch time. Reads and writes of the pair share the instance lock, while
 * preference I/O runs on the IO dispatcher in appScope. The constructor restores the stored pair
 * in the background.
 */
package zuper.libraries.data.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zuper.libraries.data.prefs.AppPreferences

class LocationCache(
    val preferencesHelper: AppPreferences,
    private val appScope: CoroutineScope
) {
    private var coordinates: List<Double>? = null
    private var timestamp: Long? = null
    init {
        appScope.launch {
            withContext(Dispatchers.IO) {
                if (preferencesHelper.mostRecentLocation != null && preferencesHelper.mostRecentLocationFetchTime != -1L) {
                    val storedTime = preferencesHelper.mostRecentLocationFetchTime
                    val storedCoordinates = preferencesHelper.mostRecentLocation!!.split(",").map { it.toDouble() }
                    synchronized(this@LocationCache) {
                        // A setLocation that ran before this restore finished has already set
                        // timestamp, so the older stored pair is not applied over it.
                        if (timestamp == null) {
                            timestamp = storedTime
                            coordinates = storedCoordinates
                        }
                    }
                }
            }
        }
    }

    fun getFreshCoordinates() : List<Double>? {
        return synchronized(this) { if (coordinates != null && timestamp != null) {
            val diff = System.currentTimeMillis() - timestamp!!

            // cached location stays valid for 3 hours
            if (diff < (60 * 60 * 3 * 1000)) {
                val list = mutableListOf<Double>()
                list.add(coordinates!!.first())
                list.add(coordinates!!.last())
                list
            } else {
                null
            }
        } else {
            null
        } }
    }

    fun setLocation(latitude: Double, longitude: Double) {
        val now = System.currentTimeMillis()
        synchronized(this) {
            coordinates = listOf(latitude,longitude)
            timestamp = now
        }
        appScope.launch {
            withContext(Dispatchers.IO) {
                preferencesHelper.mostRecentLocation = "$latitude,$longitude"
                preferencesHelper.mostRecentLocationFetchTime = now
            }
        }
    }
}
