/*
 * Callback through which a timeline row hands over its checklist when tapped.
 */
package zuper.features.job_detail.jobdetail.messages

import zuper.libraries.data.activity.FaqItem

interface ChecklistListener {
    fun onChecklistSelected(checklist: List<FaqItem?>)
}
