/*
 * Drives a sync screen that asks the view model to load configuration and reacts to each result it
 * posts. onCreate gets the view model, starts observing, wires the error buttons and then triggers
 * the first load. Every result is bound to the layout. A success closes the screen and opens the
 * next destination, and errors are counted so that a skip link can appear.
 */
package zuper.features.auth.configurationsync

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import zuper.features.auth.AuthLayouts
import zuper.features.auth.databinding.StatusLayoutBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class ConfigurationSyncActivity : BaseActivity(AuthLayouts.activityConfigurationSync) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding { view -> StatusLayoutBinding.inflate(view) }

    private lateinit var viewModel: ConfigurationSyncViewModel

    /**
     * Counts ERROR results over the life of this activity instance and is never reset, so a later
     * success does not lower it.
     */
    private var retryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[ConfigurationSyncViewModel::class.java]
        observeViewModel()
        bindClickListeners()
        viewModel.loadData()
    }

    override fun getScreenName(): String {
        return "CONFIGURATION_SYNC"
    }

    /**
     * Runs the base class handling, then re-runs the full load, so every request is sent again.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadData()
    }

    /**
     * Shared by the success result and the skip link, so both leave the screen the same way.
     */
    private fun finishAndNavigate() {
        binding.loadingAnimation.cancelAnimation()
        finish()
        startActivity(navigator.createIntent(NavigationKey.OptionalNameKey()))
    }

    private fun bindClickListeners() {
        binding.serverErrorLayout.button.setOnClickListener(clickListener)
        binding.offlineErrorLayout.button.setOnClickListener(clickListener)
        binding.infoText.setOnClickListener {
            finishAndNavigate()
        }
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(this, Observer { result ->
            binding.state = result
            when (result.status) {
                Status.SUCCESS -> finishAndNavigate()
                Status.ERROR -> {
                    retryCount++
                    // After repeated failures the user may skip the sync
                    if (retryCount > 3) binding.infoText.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
    }
}
