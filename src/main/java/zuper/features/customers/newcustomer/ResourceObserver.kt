/*
 * Handles each status update of the customer-creation resource by driving the activity's loading
 * dialog and closing the screen. LOADING shows the dialog, and every other handled status
 * dismisses it first. On SUCCESS, if the activity has withJob set, a non-cancelable dialog lets
 * the user either go to the customer's details or return the result. Both button listeners receive
 * this observer so they can reach the activity. Otherwise the activity finishes with the result at
 * once.
 */
package zuper.features.customers.newcustomer

import androidx.lifecycle.Observer
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zuper.features.customers.R
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

class ResourceObserver<T>(internal val activity: NewCustomerActivity) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        // Every emitted value is treated as a Resource, and the unchecked cast means a value of
        // another type fails when its members are used.
        val resource = value as Resource<Any>

        when (resource.status) {
            Status2.LOADING -> activity.loadingDialog?.show()

            Status2.SUCCESS -> {
                activity.loadingDialog?.dismiss()

                if (activity.withJob) {
                    val builder = MaterialAlertDialogBuilder(activity)
                        .setTitle(activity.getString(R.string.customer_select_job_alert_title))
                        .setMessage(activity.getString(R.string.customer_select_job_alert_msg))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.go_to_details), NavigateClickListener(resource, this))
                        .setNegativeButton(activity.getString(R.string.continue_action), ContinueClickListener(resource, this))

                    builder.create().show()
                } else {
                    activity.finishWithResult(resource.data as String?)
                }

                // Runs on both SUCCESS paths after the activity has been told to finish, and uses
                // the application context, which outlives the finishing activity.
                MessageDisplayer.showWarningMessage(
                    activity.applicationContext,
                    activity.getString(R.string.customer_success_msg),
                    0
                )
            }

            Status2.ERROR -> {
                activity.loadingDialog?.dismiss()
                MessageDisplayer.showInfoMessage(
                    activity.applicationContext,
                    activity.resources.getString(R.string.get_data_err_msg),
                    0
                )
            }

            Status2.OFFLINE_ERROR -> {
                activity.loadingDialog?.dismiss()
                MessageDisplayer.showInfoMessage(
                    activity.applicationContext,
                    activity.getString(R.string.create_customer_failed_msg),
                    0
                )
            }

            else -> {
                // Do Nothing
            }
        }
    }
}
