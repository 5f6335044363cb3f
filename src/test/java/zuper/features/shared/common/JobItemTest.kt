/*
 * Binds a JobItem to an inflated job card binding and checks what the card shows and that a tap
 * reaches the JobListener. The job and company config are parsed from JSON with Gson. The listener
 * records each job it receives, so the tap can be checked by identity and by count.
 */
package zuper.features.shared.common

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedStrings
import zuper.features.shared.databinding.JobCardBaseBinding
import zuper.libraries.data.activity.Job
import zuper.libraries.data.companyconfig.CompanyConfig

/** A job card shows the job's time range, or else its due date, and who is on it; a tap opens the job. */
@RunWith(RobolectricTestRunner::class)
class JobItemTest {

    private val gson = Gson()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCardShowsTheDueDateWithoutTimesAndOpensTheJobOnTap() {
        // No start or end times, only a due date, and three empty assignee entries; these drive
        // the due-date text, the hidden time and the count badge asserted below.
        val job = gson.fromJson("""{"job_uid":"j1","job_title":"Boiler service","due_date":"2024-03-05",
            "assigned_to":[{},{},{}]}""", Job::class.java)
        val opened = mutableListOf<Job>()
        val item = JobItem(job, gson.fromJson("""{"jobs":{}}""", CompanyConfig::class.java), object : JobListener {
            override fun onJobClick(job: Job) { opened += job }
        })
        // Inflated through a ContextThemeWrapper so the card uses the app theme rather than the
        // bare application context.
        val binding = DataBindingUtil.inflate<JobCardBaseBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, com.selronia.android.employee.R.style.AppTheme)), LayoutIds.item_job, null, false)

        item.bind(binding, 0)

        // The expected text runs the job's formattedDueDate through the same format string, so the
        // assertion follows that string's wording.
        assertEquals(app.getString(SharedStrings.due_date_format, job.formattedDueDate), binding.date.text.toString())
        assertEquals(View.GONE, binding.time.visibility)
        // Three people on the job: two avatars and the "more" count.
        assertEquals(View.VISIBLE, binding.count.visibility)
        assertEquals(View.GONE, binding.label.visibility)
        binding.card.performClick()
        // assertSame checks that the very instance was passed through, and single() checks that
        // the click fired exactly once.
        assertSame(job, opened.single())
    }
}
