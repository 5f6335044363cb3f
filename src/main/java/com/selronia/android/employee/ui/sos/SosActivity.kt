package com.selronia.android.employee.ui.sos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.selronia.android.employee.R
import com.selronia.android.employee.backgroundjob.sos.SosAlertJob
import com.selronia.android.employee.binding.AbstractSosBinding
import com.selronia.android.employee.binding.SosBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import zuper.libraries.data.config.LocationCache

/**
 * The SOS screen. Pressing the SOS button schedules an [SosAlertJob] with the last known
 * location, which sends the alert once the device is online; the ripple runs while it is on its
 * way. Without a recent location nothing is sent and the screen says so.
 */
class SosActivity : AppCompatActivity() {
    @Inject
    lateinit var locationCache: LocationCache

    private lateinit var binding: AbstractSosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, as in the app's other screens.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The SOS binding is built directly rather than looked up through the app's binder mapper.
        binding = SosBinding(DataBindingUtil.getDefaultComponent(), layoutInflater.inflate(R.layout.activity_sos, null))
        setContentView(binding.root)
        binding.imageSosButton.setOnClickListener { sendSos() }
    }

    private fun sendSos() {
        val coordinates = locationCache.getFreshCoordinates()
        if (coordinates == null) {
            binding.textInfo.setText(R.string.sos_location_unavailable)
            return
        }
        SosAlertJob.buildSosJob(coordinates[0], coordinates[1]).schedule()
        binding.ripple.startRipple()
        binding.textInfo.setText(R.string.sos_alert_sending)
    }
}
