package zuper.libraries.core.util

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Provides the list of workers and creates their instances
 */
interface WorkerProvider {

    /**
     * Names of the workers this provider can create.
     */
    fun getWorkerNames(): List<String>

    /**
     * Builds a worker instance from the given parameters.
     */
    fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker
}
