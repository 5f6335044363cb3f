/*
 * Robolectric tests of the application class that Robolectric starts for each test. One test
 * checks what startup leaves in place: a log tree, the Rx error handler, a stored date pattern and
 * the worker factory. The other checks how that handler logs an UndeliverableException.
 */
package com.selronia.android.employee

import com.selronia.android.employee.util.AppLogTree
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SelroNiaAppTest {

    @Test
    fun startInjectsTheAppAndSetsItsDefaults() {
        // The cast fails if the application Robolectric built is of another class.
        val app = RuntimeEnvironment.getApplication() as SelroNiaApp

        assertTrue(Timber.forest().any { it is AppLogTree })
        assertSame(RxErrorHandler, RxJavaPlugins.getErrorHandler())
        // The region's date pattern is stored on the first start.
        assertFalse(app.preferencesHelper.dateFormat.isNullOrBlank())
        // WorkManager builds its workers through the injected factory.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }

    @Test
    fun undeliverableRxErrorsAreLoggedWithTheirCause() {
        val messages = mutableListOf<String>()
        val throwables = mutableListOf<Throwable?>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                messages += message
                throwables += t
            }
        }
        Timber.plant(tree)
        val cause = IllegalStateException("late")
        try {
            RxJavaPlugins.onError(UndeliverableException(cause))
        } finally {
            // Removed in finally, so the recording tree stays planted only while onError runs,
            // even if it throws.
            Timber.uproot(tree)
        }

        assertTrue(messages.contains("RX_UNDELIVERABLE_EXCEPTION"))
        // The tree must receive the inner cause itself.
        assertTrue(throwables.contains(cause))
    }
}
