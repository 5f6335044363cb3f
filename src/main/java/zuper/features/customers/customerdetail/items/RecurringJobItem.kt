/*
 * Binds one recurring job row on a customer's detail screen. The job becomes the layout's binding
 * variable, and the job count and schedule text are formatted from string resources. Groupie
 * diffing keys each row on recurringJobUid and rebinds it when the job object differs.
 */
package zuper.features.customers.customerdetail.items

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.StringResources
import zuper.features.customers.binding.CustomerRecurringJobBinding
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.data.activity.RecurringJob

public class RecurringJobItem(private val recurringJob: RecurringJob, private val customerGroupieListener : CustomerDetailView) :
    BindableItem<CustomerRecurringJobBinding>() {

    override fun getLayout(): Int {
        return CustomerLayouts.recurringJob
    }

    public override fun bind(viewBinding: CustomerRecurringJobBinding, position: Int) {
        viewBinding.account = recurringJob

         // jobCount fills the format argument of the jobsCount string resource.
         viewBinding.textJobsCount.text =
           viewBinding.root.context.getString(
            StringResources.jobsCount,
            recurringJob.jobCount
        )

        // A range is shown only when both ends exist. If either jobStart or jobEnd is null or
        // blank, the row reads noSchedule instead of a half-filled range.
        if(recurringJob.jobStart.isNullOrBlank() || recurringJob.jobEnd.isNullOrBlank()) {
            viewBinding.textSchedule.text = viewBinding.root.context.getString(
                StringResources.noSchedule
            )
        } else {
            // getJobStartLocal and getJobEndLocal fill the two format arguments, start first.
            viewBinding.textSchedule.text = viewBinding.root.context.getString(
                StringResources.scheduleBetween,recurringJob.getJobStartLocal(),recurringJob.getJobEndLocal()
            )
        }

    }

    public override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is RecurringJobItem) {
            // The whole recurring job is compared here, while isSameAs matches on recurringJobUid alone.
            return other.recurringJob == this.recurringJob
        }
        return super.hasSameContentAs(other)
    }

    public override fun isSameAs(other: Item<*>): Boolean {
        if (other is RecurringJobItem) {
            return other.recurringJob.recurringJobUid == recurringJob.recurringJobUid
        }
        return super.isSameAs(other)
    }
}
