/*
 * Creates WorkManager workers from a map of providers keyed by worker class, and falls back to
 * reflection when no provider fits. An exact key match is tried first. If the class name no longer
 * loads, the worker counts as renamed and is matched against each provider's getWorkerNames. If it
 * loads, it is matched to a key that is the class itself or a subclass of it. Without a provider,
 * the (Context, WorkerParameters) constructor is called; a failure is logged, reported through
 * ExceptionLogger, and null is returned.
 */
package com.selronia.android.employee.backgroundjob

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import timber.log.Timber
import zuper.libraries.core.util.WorkerProvider
import zuper.libraries.data.util.ExceptionLogger

class ProviderWorkerFactory(private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerProvider>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        Timber.d("Creating worker for $workerClassName")
        Timber.d("Worker tags ${workerParameters.tags}")
        // A name that does not resolve to a class, or resolves to one that is not a
        // ListenableWorker, becomes null here instead of throwing, and the rename search below
        // then handles it.
        val workerClass = try { Class.forName(workerClassName).asSubclass(ListenableWorker::class.java) } catch (ex: Exception) { Timber.e(ex); null }
        var provider = workerClass?.let { workerFactories[workerClass] }

        if (provider == null) {
            Timber.d("Provider not found")
            for (entry in workerFactories) {
                val workerClassKey = entry.key
                val workerProvider = entry.value
                if (workerClass == null) {
                    if (workerProvider.get().getWorkerNames().contains(workerClassName)) {
                        Timber.d("Worker class has been renamed from $workerClassName to ${workerProvider.get()::class.java.name}")
                        provider = workerProvider
                        break
                    }
                } else {
                    // isAssignableFrom(workerClassKey) holds when the key is workerClass or a
                    // subclass of it, so a request for a base worker type can be served by a
                    // subclass's provider; the first such entry in map order wins.
                    if (workerClass.isAssignableFrom(workerClassKey)) {
                        provider = workerProvider
                        break
                    }
                }
            }
        }
        if (provider == null)
        {
            Timber.d("Using reflection")
            return try {
                val constructor = Class.forName(workerClassName).asSubclass(ListenableWorker::class.java).getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                constructor.newInstance(appContext, workerParameters)
            }
            catch (e: Exception) {
                Timber.w(e)
                val message = "Missing binding for $workerClassName"
                val exception = IllegalArgumentException(message)
                ExceptionLogger.logOtherException(exception)
                null
            }
        }

        Timber.d("Found provider")
        return provider.get().createWorker(appContext, workerParameters)
    }
}
