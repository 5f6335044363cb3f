package com.selronia.android.employee.backgroundjob

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.selronia.android.employee.SelroNiaApp
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zuper.libraries.core.backgroundjob.ClearLocalStorageWorker

/** WorkManager's workers, built through the factory the app hands WorkManager. */
@RunWith(RobolectricTestRunner::class)
class ProviderWorkerFactoryTest {
    private val app = RuntimeEnvironment.getApplication() as SelroNiaApp

    private fun parameters(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
                0, executor, WorkManagerTaskExecutor(executor), app.workerFactory, null, null)
    }

    private fun createWorker(className: String): ListenableWorker? =
            app.workManagerConfiguration.workerFactory.createWorker(app, className, parameters())

    @Test
    fun workStoredUnderTheWorkersOldNameClearsOldCacheFiles() {
        val old = File(app.cacheDir, "old.tmp").apply { writeText("old") }
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
        val recent = File(app.cacheDir, "recent.tmp").apply { writeText("recent") }

        val worker = createWorker("com.selronia.android.employee.backgroundjob.ClearLocalStorageWorker")

        assertTrue(worker is ClearLocalStorageWorker)
        assertEquals(ListenableWorker.Result.success(), worker!!.startWork().get(10, TimeUnit.SECONDS))
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }

    @Test
    fun aWorkerNoProviderKnowsIsNotBuilt() {
        assertNull(createWorker("com.selronia.android.employee.backgroundjob.NoSuchWorker"))
    }
}
