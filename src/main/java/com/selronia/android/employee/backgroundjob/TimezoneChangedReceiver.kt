package com.selronia.android.employee.backgroundjob

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selronia.android.employee.SelroNiaApp
import timber.log.Timber
import zuper.libraries.data_room.util.DateUtils2

class TimezoneChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent?.action == Intent.ACTION_TIMEZONE_CHANGED) {
            val newTimezone = intent.getStringExtra("time-zone")
            Timber.d("New timezone ID: $newTimezone")
            // A missing or blank zone ID is ignored, so neither DateUtils2 nor the app is told of a
            // change.
            if(!newTimezone.isNullOrBlank()) {
                DateUtils2.resetIfValidTimeZone(newTimezone)
                // A manifest receiver gets a wrapper context, so the app is reached through it.
                (context?.applicationContext as? SelroNiaApp)?.dismiss()

            }
        }
    }
}
