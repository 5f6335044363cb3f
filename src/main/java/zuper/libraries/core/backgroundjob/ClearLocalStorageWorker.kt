/*
 * Runs as a WorkManager coroutine job on the IO dispatcher. It prunes files older than 30 days
 * from four media folders under app storage, from the internal cache and, when present, from the
 * external cache. It then logs an analytics event and reports success. The nested Factory builds
 * this worker with its AnalyticsService for either of two class names.
 */
package zuper.libraries.core.backgroundjob

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.util.WorkerProvider
import zuper.libraries.utils.FileUtils

class ClearLocalStorageWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    val analyticsHelper: AnalyticsService
) : CoroutineWorker(appContext, workerParameters) {


    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {


        // Each folder is resolved through FileUtils and pruned in turn; subfolders are walked, but
        // directories themselves are kept.
        val audioSentDir = FileUtils.getStorageDir(
            applicationContext,
            "/Zuper Pro/Media/Zuper Pro Audio/.sent"
        )
        audioSentDir.deleteFilesOlderThan30DaysRecursively()

        val imageSentDir = FileUtils.getStorageDir(
            applicationContext,
            "/Zuper Pro/Media/Zuper Pro Images/.sent"
        )
        imageSentDir.deleteFilesOlderThan30DaysRecursively()

        val videoSentDir = FileUtils.getStorageDir(
            applicationContext,
            "/Zuper Pro/Media/Zuper Pro Video/.sent"
        )
        videoSentDir.deleteFilesOlderThan30DaysRecursively()

        val facialAuthDir = FileUtils.getStorageDir(
            applicationContext,
            "/Zuper Pro/Media/.facialAuthImages"
        )

        facialAuthDir.deleteFilesOlderThan30DaysRecursively()

        val cacheDir = applicationContext.cacheDir
        cacheDir.deleteFilesOlderThan30DaysRecursively()

        // externalCacheDir is null when shared storage is unavailable, and then this step is
        // skipped.
        applicationContext.externalCacheDir?.let {
            it.deleteFilesOlderThan30DaysRecursively()
        }

        analyticsHelper.logEvent("auto_clean_local_storage")

        Result.success()
    }

    class Factory(private val analyticsService: AnalyticsService) : WorkerProvider {
        /**
         * Both names map to this worker, so work enqueued under either class name is built by
         * createWorker.
         */
        override fun getWorkerNames(): List<String> {
            return listOf(
                "com.selronia.android.employee.backgroundjob.ClearLocalStorageWorker",
                "com.selronia.android.employee.core.backgroundjob.ClearLocalStorageWorker"
            )
        }

        override fun createWorker(context: Context, params: WorkerParameters): ListenableWorker {
            return ClearLocalStorageWorker(
                context,
                params,
                analyticsService
            )
        }
    }

}
