/*
 * Hosts the job list screen and picks its fragment from the job view type in the saved config,
 * falling back to the default mode. List and both modes show a JobListingFragment built from
 * extras written by the companion's two intent builders. Route mode shows JobRoutesFragment, and
 * any other mode adds no fragment. The filtered builder sets the calling type to
 * CALLING_ACTIVITY_FILTER_WORK_ORDER_BILLING, so the fragment is built from the parceled filter
 * instead of the date extras.
 */
package zuper.features.jobs.joblisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import zuper.features.jobs.JobViewIds
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.joblisting.fragment.JobListingFragment
import zuper.features.jobs.joblisting.fragment.JobRoutesFragment
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.companyconfig.getJobViewType
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.DisplayMode

class JobListingActivity : BaseActivity(JobsLayouts.activityJobListing) {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  internal lateinit var coreUtil: AppUtils

  @Inject
  internal lateinit var configManager: ConfigManager

  private var viewType: DisplayMode = DisplayMode.getDefault()

  override fun isAuthRequired() = false
  fun showListingForViewType(viewType: DisplayMode) {
    when (viewType) {
      DisplayMode.BOTH, DisplayMode.LIST -> {
        // When the extra is absent this is -1, which differs from the filter code, so the
        // date-based fragment is built.
        val callingActivity = intent.getIntExtra(CALLING_ACTIVITY_TYPE, -1)
        val fromDate = intent.getStringExtra(FROM_DATE_KEY)
        val toDate = intent.getStringExtra(TO_DATE_KEY)
        val workOrderInfoDashboardStats =
          intent.getBooleanExtra(FROM_DASHBOARD_STATS_KEY, false)
        val fragment: JobListingFragment =
          if (callingActivity != CALLING_ACTIVITY_FILTER_WORK_ORDER_BILLING)
            JobListingFragment.newInstance(
              callingActivity,
              fromDate,
              toDate,
              workOrderInfoDashboardStats,
            )
          else {
            // If createFilteredListingIntent was given a null filter, the extra is null and the
            // fragment receives null.
            JobListingFragment.newInstanceWithFilter(intent.getParcelableExtra(JOB_FILTER_BUNDLE))
          }
        supportFragmentManager.beginTransaction()
          .apply {
            // Replace swaps out whatever fragment the container holds; onCreate calls this on
            // every creation, recreation included.
            replace(JobViewIds.fragmentContainer, fragment)
            commit()
          }
      }

      DisplayMode.ROUTE -> {
        supportFragmentManager.beginTransaction().apply {
          replace(JobViewIds.fragmentContainer, JobRoutesFragment.newInstance())
          commit()
        }
      }

      else -> Unit
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing saved config, or a null view type from it, falls back to DisplayMode.getDefault().
    viewType =
      configManager.loadSavedConfig()?.getJobViewType() ?: DisplayMode.getDefault()
    showListingForViewType(viewType)
  }

  companion object {
    private const val CALLING_ACTIVITY_TYPE = "JOB_LISTING_TYPE"
    private const val FROM_DATE_KEY = "JOB_LISTING_FROM_DATE"
    private const val TO_DATE_KEY = "JOB_LISTING_TO_DATE"
    private const val FROM_DASHBOARD_STATS_KEY = "JOB_LISTING_FROM_DASHBOARD_STATS"
    private const val JOB_FILTER_BUNDLE = "JOB_FILTER_BUNDLE"
    private const val CALLING_ACTIVITY_FILTER_WORK_ORDER_BILLING = 114

    /**
     * Builds the extras that showListingForViewType reads back; fromDate and toDate may be null,
     * and workOrderInfoFragment is stored under the dashboard stats key.
     */
    fun createListingIntent(
      context: Context,
      callingActivity: Int,
      fromDate: String?,
      toDate: String?,
      workOrderInfoFragment: Boolean,
    ): Intent {
      return Intent(context, JobListingActivity::class.java).apply {
        putExtra(CALLING_ACTIVITY_TYPE, callingActivity)
        putExtra(FROM_DATE_KEY, fromDate)
        putExtra(TO_DATE_KEY, toDate)
        putExtra(FROM_DASHBOARD_STATS_KEY, workOrderInfoFragment)
      }
    }

    /**
     * Only the calling type and the filter are set, so the date and dashboard extras read as null
     * and false.
     */
    fun createFilteredListingIntent(
      context: Context,
      filter: WorkOrderFilter?,
    ): Intent {
      return Intent(context, JobListingActivity::class.java).apply {
        putExtra(CALLING_ACTIVITY_TYPE, CALLING_ACTIVITY_FILTER_WORK_ORDER_BILLING)
        putExtra(JOB_FILTER_BUNDLE, filter)
      }
    }
  }
}
