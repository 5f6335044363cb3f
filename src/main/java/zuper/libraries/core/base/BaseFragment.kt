/*
 * Abstract fragment base that injects dependencies in onCreate and gives subclasses a debounced
 * click listener and a disposable. It logs a screen view on each resume. The disposable lives from
 * onCreate to onDestroy, and clicks on the base action ids are forwarded to onClicked.
 */
package zuper.libraries.core.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import zuper.libraries.core.R
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.ui.common.DebouncedClickListener

abstract class BaseFragment2 : Fragment, DebouncedClickListener.OnDeBouncedClickListener {

    @Inject
    lateinit var analyticsService: AnalyticsService

    lateinit var clickListener: DebouncedClickListener
        /**
         * The setters are private, so subclasses can read the listener and disposable created in
         * onCreate but cannot replace them.
         */
        private set

    lateinit var disposable: CompositeDisposable
        private set

    private fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * Defaults to the runtime subclass name; this is the name logged on each resume.
     */
    open val screenName: String
        get() = javaClass.simpleName

    /** Shown as a toast when a pager selects this page; none unless a page sets one. */
    open val pageMessage: String? = null

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    open fun isTrackingEnabled(): Boolean {
        return true
    }

    open fun onClicked() {}

    fun trackScreen(activity: Activity, screenName: String) {
        analyticsService.logScreenView(activity, screenName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are ready when restored
        // state is handled.
        injectDependencies()
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        clickListener = DebouncedClickListener(500L, this)
    }

    override fun onDeBouncedClick(v: View) {
        when (v.id) {
            R.id.base_action, R.id.base_action_secondary -> onClicked()
        }
    }

    override fun onDestroy() {
        // Disposes the subclass subscriptions before the fragment finishes its own destruction.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment logs another screen view unless
        // isTrackingEnabled returns false.
        if (isTrackingEnabled()) {
            val currentViewActivity = requireActivity()
            trackScreen(currentViewActivity, screenName)
        }
    }

}
