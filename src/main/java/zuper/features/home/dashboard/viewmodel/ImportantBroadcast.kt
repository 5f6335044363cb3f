/*
 * Holds a list of broadcasts together with the ids of new broadcasts as one string.
 */
package zuper.features.home.dashboard.viewmodel

import zuper.libraries.data.model.broadcast.Broadcast

data class ImportantBroadcast(
        val list: ArrayList<Broadcast>,
        val newBroadcastIds: String
)
