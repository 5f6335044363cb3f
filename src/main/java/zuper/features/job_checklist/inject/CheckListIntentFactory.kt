package zuper.features.job_checklist.inject

import android.content.Context
import android.content.Intent
import zuper.features.job_checklist.CheckListActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

/**
 * Opens the checklist screen for a status's checklist (JobAssigneesKey carries the checklist
 * fields, the job and the job status).
 */
class CheckListIntentFactory : IntentResolver<NavigationKey.JobAssigneesKey> {
    override fun buildIntent(context: Context, key: NavigationKey.JobAssigneesKey): Intent =
        CheckListActivity.createIntent(context, key.assignees, key.jobUid, key.jobStatusUid)
}
