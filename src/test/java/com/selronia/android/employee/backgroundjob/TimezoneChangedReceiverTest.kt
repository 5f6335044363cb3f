/*
 * Stores a date pattern in the app's preferences and sends a time-zone-change broadcast. It then
 * checks that DateUtils2 still reports the stored pattern.
 */
package com.selronia.android.employee.backgroundjob

import android.content.Intent
import android.os.Looper
import com.selronia.android.employee.SelroNiaApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zuper.libraries.data_room.util.DateUtils2

@RunWith(RobolectricTestRunner::class)
class TimezoneChangedReceiverTest {

    @Test
    fun aTimeZoneChangeKeepsTheUsersDatePattern() {
        val app = RuntimeEnvironment.getApplication() as SelroNiaApp
        app.preferencesHelper.dateFormat = "yyyy/MM/dd"
        app.dismiss()

        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Kolkata"))
        // Robolectric delivers the broadcast on the main looper, so it runs only when the looper
        // is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("yyyy/MM/dd", DateUtils2.getDatePattern())
    }
}
