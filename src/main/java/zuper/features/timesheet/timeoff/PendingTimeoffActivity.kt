/*
 * Shows the signed-in user's pending time-off requests and lets them add, view, edit or cancel
 * each one. onCreate gets the view model, then sets up the toolbar, the list and the observers,
 * and only then asks for the first load. The timeOffs observer replaces the whole list on each
 * successful load. The cancelResult observer drives a loading dialog and removes the row whose
 * position the confirm dialog stored just before it called cancelTimeOff. The add and edit screens
 * return through onActivityResult, which reloads the list on RESULT_OK.
 */
package zuper.features.timesheet.timeoff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import zuper.features.timesheet.StringRes
import zuper.features.timesheet.TimesheetDrawables
import zuper.features.timesheet.TimesheetLayouts
import zuper.features.timesheet.TimesheetMenus
import zuper.features.timesheet.ViewIds
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetListBinding
import zuper.features.timesheet.timeoff.factories.PendingTimeOffViewModel
import zuper.features.timesheet.timeoff.list.TimeOffListener
import zuper.features.timesheet.timeoff.list.TimeOffRequestAdapter
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status

class PendingTimeoffActivity : BaseActivity(TimesheetLayouts.activityPendingTimeoff) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PendingTimeOffViewModel
    private lateinit var timeoffAdapter: TimeOffRequestAdapter
    private val binding: TimesheetListBinding by viewBinding(TimesheetListBinding::bind)

    /**
     * Stays -1 until a cancel is confirmed. The cancel-success branch removes a row only when this
     * is zero or more.
     */
    private var selectedPosition: Int = -1

    /**
     * Built lazily, so the dialog is created the first time a cancel reports LOADING and is reused
     * for later cancels.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setTitleRes(StringRes.loadingDialogTitle)
            .setContentRes(StringRes.loadingDialogMessage)
            .setIndeterminate(true, 0)
            .build()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)

            title = getString(StringRes.pendingTimeoffTitle)
        }

        // The launch uses RC_TIMEOFF_REQUEST so onActivityResult can tell a new request apart from
        // an edit.
        binding.addButton.setOnClickListener {
            analyticsService.logEvent("timeoff_new_request")
            startActivityForResult(AddTimeOffActivity.newIntent(applicationContext), RC_TIMEOFF_REQUEST)
        }

        // The empty-state icon and text are set once here, before any data arrives.
        binding.layoutStates.icon.setImageResource(TimesheetDrawables.noTimeoffData)
        binding.layoutStates.titleText.setText(StringRes.noPendingTimeoffMessage)
    }

    private fun observeViewModel() {
        viewModel.timeOffs.observe(this) {
            binding.setResource(it)
            // Other statuses only update the binding. On success the old rows are cleared before
            // the new ones are added, so a reload after an add or edit does not show the same
            // requests twice.
            if (it?.status == Status.SUCCESS) {
                if (!timeoffAdapter.isEmpty) {
                    timeoffAdapter.clearItems()
                }
                it?.data?.let { data ->
                    timeoffAdapter.addItems(data, true)
                }
            }
        }
        viewModel.cancelResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingDialog.show()
                Status.SUCCESS -> {
                    loadingDialog.dismiss()
                    // Removes the stored row locally instead of reloading the whole list.
                    if (selectedPosition >= 0) {
                        timeoffAdapter.removeItemAt(selectedPosition)
                    }
                    // Removing the last row leaves nothing to show, and no reload follows. An
                    // empty resource is passed to the binding so the empty state replaces the
                    // list.
                    if (timeoffAdapter.isEmpty) {
                        binding.setResource(Resource.empty<Any>(null))
                    }
                    showSnackBar(binding.root, getString(StringRes.timeoffCancelledSuccess), Snackbar.LENGTH_SHORT, StatusType.DEFAULT, anchor = binding.addButton)
                }
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    // Uses the server message when there is one, otherwise the generic failure
                    // text.
                    showSnackBar(binding.root, resource.message ?: getString(StringRes.msgSomethingWentWrong), Snackbar.LENGTH_LONG, StatusType.ERROR, anchor = binding.addButton)
                }
                // The cancel was queued while offline. The dialog closes, but the row stays in the
                // list.
                Status.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    showSnackBar(binding.root, getString(StringRes.offlineRequestQueued), Snackbar.LENGTH_LONG, StatusType.ERROR, anchor = binding.addButton)
                }
                else -> {
                }
            }
        }
    }

    private fun setupRecycler() {
        val userId = preferencesHelper.loggedInUserId
        timeoffAdapter = TimeOffRequestAdapter(userId, object : TimeOffListener {
            override fun onCancelClick(position: Int) {
                // The position comes from the adapter's callback and indexes the adapter's current
                // items, which are treated as Request objects.
                val item = timeoffAdapter.items?.get(position) as Request
                MaterialAlertDialogBuilder(this@PendingTimeoffActivity)
                    .setTitle(StringRes.cancelTimeoffTitle)
                    .setMessage(StringRes.cancelTimeoffMessage)
                    .setPositiveButton(StringRes.cancelTimeoffConfirm) { _, _ ->
                        selectedPosition = position
                        viewModel.cancelTimeOff(item.requestUid)
                    }
                    .setNegativeButton(StringRes.cancelTimeoffDismiss, null)
                    .show()
            }

            override fun onViewClick(position: Int) {
                val item = timeoffAdapter.items?.get(position) as Request
                TimeOffDetailFragment.newInstance(item).show(supportFragmentManager, null)
            }

            override fun onEditClick(position: Int) {
                val item = timeoffAdapter.items?.get(position) as Request
                startActivityForResult(AddTimeOffActivity.editIntent(applicationContext, item), RC_TIMEOFF_EDIT)
            }
        })
        // With swipe turned off, the cancel, view and edit callbacks are the only ways to act on a
        // row.
        timeoffAdapter.setSwipeEnabled(false)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = timeoffAdapter
        }
    }

    /**
     * Both request codes reload the whole list on RESULT_OK and differ only in the snackbar text.
     * Cancelled results and any other codes change nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_TIMEOFF_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadPendingTimeOffs()
                    showSnackBar(binding.root, getString(StringRes.timeoffRequestSent), Snackbar.LENGTH_LONG, StatusType.DEFAULT, anchor = binding.addButton)
                }
            }
            RC_TIMEOFF_EDIT -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadPendingTimeOffs()
                    showSnackBar(binding.root, getString(StringRes.timeoffRequestUpdated), Snackbar.LENGTH_LONG, StatusType.DEFAULT, anchor = binding.addButton)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is injected. The ViewModelProvider keeps the same view model across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[PendingTimeOffViewModel::class.java]

        setupToolbar()
        setupRecycler()
        observeViewModel()

        // Called after observeViewModel so the observers are already attached when the first
        // result is posted.
        viewModel.loadPendingTimeOffs()
    }

    override fun getScreenName(): String {
        return "PENDING_TIME_OFF"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(TimesheetMenus.pendingTimeoff, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves like the back button.
                onBackPressed()
            }
            ViewIds.actionTimeoffHistory -> {
                startActivity(TimeoffActivity.createIntent(applicationContext))
            }
        }
        // Returns the superclass result even after handling home or history here.
        return super.onOptionsItemSelected(item)
    }

    // Error snackbars get the error colours; the text may wrap up to five lines and the bar sits above the anchor
    private fun showSnackBar(root: View, message: String, length: Int, type: StatusType, anchor: View) {
        val snackbar = Snackbar.make(root, message, length)
        if (type == StatusType.ERROR) {
            snackbar.setBackgroundTint(root.resources.getColor(R.color.snackbar_error_background))
            snackbar.setTextColor(root.resources.getColor(R.color.snackbar_error_text))
        }
        // Finds the text view by the Material snackbar id. The safe cast means that, if it is not
        // found, the five-line limit is skipped and the snackbar still shows.
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        snackbar.setAnchorView(anchor)
        snackbar.show()
    }

    companion object {
        /**
         * These two values only need to differ from each other, so onActivityResult can route the
         * add and edit results.
         */
        private const val RC_TIMEOFF_REQUEST = 216
        private const val RC_TIMEOFF_EDIT = 911

        /**
         * Callers start this screen through this intent. It carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PendingTimeoffActivity::class.java)
        }
    }
}
