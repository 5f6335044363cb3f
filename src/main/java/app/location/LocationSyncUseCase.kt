package app.location

import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zuper.libraries.data.prefs.PreferencesHelper
import zuper.libraries.data.location.Locations
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data_room.attachment.TrackingRecord
import zuper.libraries.data_room.db.AppDatabase

class LocationSyncUseCase(
    private val miscRepository: MiscRepository,
    private val appDatabase: AppDatabase,
    private val preferencesHelper: PreferencesHelper
) {
    private var syncJob: Job? = null
    private val mutex = Mutex()

    suspend fun sync() {
        // The lock keeps two syncs from reading, uploading and deleting the same records at once.
        mutex.withLock {
            val currentLocations: List<TrackingRecord>? = appDatabase.workHourLocationDao.all
            // A null or empty table sends nothing and leaves the last sync time unchanged.
            if (currentLocations != null && currentLocations.size > 0) {
                val locations = Locations()
                locations.setLocations(currentLocations)
                miscRepository.updateLocation(locations).blockingGet()
                // The records sent are deleted and the time saved only after sendLocations returns;
                // if it throws, they stay for the next sync. Records added meanwhile stay too.
                appDatabase.workHourLocationDao.deleteUpTo(currentLocations.maxOf { it.recordId })
                val calendar: Calendar = Calendar.getInstance()
                preferencesHelper.setLastLocationSyncTime(calendar.getTimeInMillis())
            }
        }
    }

    // Starts a new sync unless one is still running, in which case it waits for that one.
    suspend fun syncLocation() {
        if (syncJob == null || syncJob?.isCompleted == true) {
            // coroutineScope waits for the launched sync, so its exception reaches the caller.
            coroutineScope {
                syncJob = launch {
                    try {
                        sync()
                    } catch (e: Exception) {
                        throw e
                    }
                }
            }
        } else {
            syncJob?.join()
            return
        }
    }
}
