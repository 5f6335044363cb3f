/*
 * A background Job whose run does no work and returns Result.SUCCESS on every call.
 */
package zuper.features.home.backgroundjobs;

import com.evernote.android.job.Job;

import zuper.libraries.data.prefs.AppPreferences;

public class HomeSyncJob extends Job {

    public HomeSyncJob(AppPreferences appPreferences) {

    }

    @Override
    protected Result onRunJob(Params params) {
        return Result.SUCCESS;
    }
}
