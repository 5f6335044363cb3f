/*
 * A fixed byte count of 1024 × 1024 = 1,048,576, and a check of whether the device reports a
 * connected network.
 */
package zuper.libraries.data.util

import android.content.Context
import android.net.ConnectivityManager

object FileSizeConstants {
    const val MEGABYTE = 1024L * 1024L

    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // If the service is missing or no network is active, the chain gives null, and null ==
        // true gives false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
