/*
 * Hosts the shift form and its preview. On creation it sets up the toolbar and, unless a restored
 * form is already present, adds ShiftDetailFragment in new or edit mode according to the intent
 * action. It then observes GenerateShiftViewModel, which is scoped to this activity so its
 * fragments can share it. A generate request pushes ShiftPreviewFragment onto the back stack.
 * Generate and update statuses drive one loading dialog: success finishes with RESULT_OK, and any
 * other outcome shows an error snackbar. Callers should build intents through Launcher so the
 * action and the SHIFT extra match what handleIntent reads.
 */
package zuper.features.timesheet.newshift

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import zuper.features.timesheet.StringRes
import zuper.features.timesheet.TimesheetLayouts
import zuper.features.timesheet.ViewIds
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetToolbarBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.resource2.Status2

class NewShiftActivity : BaseActivity(TimesheetLayouts.activity_new_shift) {

    /**
     * Read by the lazy viewModel on first access, so it has to be set before subscribeToEvents
     * runs in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var repository: ConfigManager

    private val binding by viewBinding(TimesheetToolbarBinding::bind)

    /**
     * Owned by the activity, so a fragment that asks for GenerateShiftViewModel with the activity
     * as owner, as ShiftTimeDialogFragment does, gets this same instance.
     */
    private val viewModel: GenerateShiftViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[GenerateShiftViewModel::class.java]
    }

    /**
     * Built once on first use and shared by the generate and update flows, so the LOADING show and
     * the later dismiss act on the same dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        with(LoadingDialog.Builder(this)) {
            setTitleRes(StringRes.loading_title)
            setContentRes(StringRes.loading_message)
            setIndeterminate(true, 0)
            build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form is added before observing. The view model outlives a rotation, so its LiveData
        // may already hold a value, which these observers receive again once the activity starts.
        handleIntent()
        subscribeToEvents()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The Up arrow goes through onBackPressed, so an open preview on the back stack is popped
        // first instead of the activity closing straight away.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String = "NEW_SHIFTS"

    /**
     * The enum names travel as Intent.action and are matched back by exact name in handleIntent.
     */
    enum class ShiftAction {
        NEW_SHIFT, EDIT_SHIFT
    }

    companion object Launcher {

        fun newIntent(context: Context): Intent {
            return Intent(context, NewShiftActivity::class.java).apply {
                action = ShiftAction.NEW_SHIFT.name
            }
        }

        fun editIntent(context: Context, shift: Shift): Intent {
            return Intent(context, NewShiftActivity::class.java).apply {
                action = ShiftAction.EDIT_SHIFT.name
                // Stored under "SHIFT", the key handleIntent reads with getParcelableExtra, so
                // Shift has to be Parcelable.
                putExtra("SHIFT", shift)
            }
        }
    }

    // region Init

    private fun subscribeToEvents() {
        with(viewModel) {
            // The emitted value is not used. The tag check stops a repeated emission, for example
            // after re-observing, from stacking a second preview on top of the first.
            generateShiftRequest.observe(this@NewShiftActivity) {
                if (supportFragmentManager.findFragmentByTag("SHIFT_PREVIEW_FRAGMENT") == null) {
                    supportFragmentManager.beginTransaction()
                        .apply {
                            // Being on the back stack lets Back remove the preview and return to
                            // the form beneath it.
                            addToBackStack("SHIFT_PREVIEW_FRAGMENT")
                            add(ViewIds.fragment_container, ShiftPreviewFragment.newInstance(), "SHIFT_PREVIEW_FRAGMENT")
                            commit()
                        }
                }
            }

            generateStatus.observe(this@NewShiftActivity) {
                when (it.status) {
                    Status2.LOADING -> {
                        loadingDialog.show()
                    }
                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    // The generate error uses a fixed string and a short snackbar, whereas the
                    // update error below stays on screen for LENGTH_LONG.
                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        val root = binding.root
                        root.showSnack(
                            root.resources.getString(StringRes.error_message),
                            Snackbar.LENGTH_SHORT,
                            StatusType.ERROR
                        )
                    }
                    else -> {
                        // For any other status, the status message is shown, falling back to a
                        // generic text when the message is null.
                        loadingDialog.dismiss()
                        val text = it.message ?: getString(StringRes.msg_something_went_wrong)
                        binding.root.showSnack(text, Snackbar.LENGTH_LONG, StatusType.ERROR)
                    }
                }
            }

            // Same handling as generateStatus; success of an update also closes the activity with
            // RESULT_OK.
            updateStatus.observe(this@NewShiftActivity) {
                when (it.status) {
                    Status2.LOADING -> {
                        loadingDialog.show()
                    }
                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        val root = binding.root
                        root.showSnack(
                            root.resources.getString(StringRes.error_message),
                            Snackbar.LENGTH_LONG,
                            StatusType.ERROR
                        )
                    }
                    else -> {
                        loadingDialog.dismiss()
                        val text = it.message ?: getString(StringRes.msg_something_went_wrong)
                        binding.root.showSnack(text, Snackbar.LENGTH_LONG, StatusType.ERROR)
                    }
                }
            }
        }
    }

    // Error snackbars get the error colours and room for up to five lines of text
    private fun View.showSnack(message: String, length: Int, statusType: StatusType) {
        val snackbar = Snackbar.make(this, message, length)
        if (statusType == StatusType.ERROR) {
            snackbar.setBackgroundTint(this.resources.getColor(R.color.snackbar_error_background))
            snackbar.setTextColor(this.resources.getColor(R.color.snackbar_error_text))
        }
        // The cast is nullable, so if the view is missing or is not a TextView, the five-line
        // limit is skipped and the snackbar still shows.
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        snackbar.show()
    }

    private fun handleIntent() {
        // The toolbar is set before the early return, so a restored activity still gets its Up
        // arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A form restored with the activity is kept as it is.
        if (supportFragmentManager.findFragmentByTag("SHIFT_DETAIL_FRAGMENT") != null) return
        intent.action?.let { action ->
            val shiftAction = ShiftAction.values().find { it.name == action } ?: return
            when (shiftAction) {
                ShiftAction.NEW_SHIFT -> showNewShiftFragment()
                // An EDIT_SHIFT intent without the SHIFT extra throws a NullPointerException here.
                ShiftAction.EDIT_SHIFT -> showShiftDetail(intent.getParcelableExtra<Shift>("SHIFT")!!)
            }
        }
    }

    /**
     * Both show methods use the tag that handleIntent checks. They do not add to the back stack,
     * so Back from the form closes the activity.
     */
    private fun showShiftDetail(shift: Shift) {
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fragment_container, ShiftDetailFragment.newEditInstance(shift), "SHIFT_DETAIL_FRAGMENT")
            .commit()
    }

    private fun showNewShiftFragment() {
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fragment_container, ShiftDetailFragment.newInstance(), "SHIFT_DETAIL_FRAGMENT")
            .commit()
    }

    // endregion Init
}
