/*
 * Builds and drives a modal Material progress dialog bound to a ComponentActivity. The Builder
 * collects title, content, cancelability and determinate mode, and build() hands itself to the
 * LoadingDialog constructor. That constructor registers the dialog as a lifecycle observer,
 * inflates one of two layouts depending on the indeterminate flag, fills in the title, content and
 * progress views, and creates the AlertDialog without showing it. Callers then call show(), update
 * text or progress through the setters, and dismiss it, while every ON_STOP of the activity also
 * dismisses it.
 */
package co.miririo.dialogs

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.NumberFormat

/**
 * Non cancelable progress bar with a title and an optional text status.
 * Dismiss is called when activity goes on onStop state.
 */
@Suppress("RedundantVisibilityModifier")
public class LoadingDialog(private val builder: Builder) : LifecycleObserver {

    /**
     * The view fields stay null only until buildDialog() runs in init, so every setter's safe
     * calls act on the inflated layout afterwards.
     */
    private var dialog: AlertDialog? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var percentView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Uses the default locale, so a ratio of 0.5 renders as that locale's form of fifty percent.
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance()

    init {
        // Registration happens before the dialog exists, but ON_STOP cannot fire during this
        // constructor, so onStop always sees the built dialog.
        builder.context.lifecycle.addObserver(this)
        buildDialog()
    }

    //region BuildDialog
    //_______________________________________________________________________________
    private fun buildDialog() {
        val linearLayout = buildLayout()
        titleView = linearLayout.findViewById(DialogViewIds.titleId)
        contentView = linearLayout.findViewById(DialogViewIds.contentId)
        percentView = linearLayout.findViewById(DialogViewIds.percentId)
        progressBar = linearLayout.findViewById(DialogViewIds.progressId)
        // Only the determinate layout gets a max and an initial progress of 0, which also sets the
        // percent text to 0%.
        if (!builder.indeterminate) {
            progressBar?.max = builder.max
            setProgress(0)
        }
        setTitle(builder.title)
        setContent(builder.content)
        // The views are fully populated before the AlertDialog wraps them, and the setters keep
        // writing to these same views after creation.
        dialog = MaterialAlertDialogBuilder(builder.context, builder.theme)
            .setView(linearLayout)
            .setCancelable(builder.isCancelable)
            .create()
    }

    @SuppressLint("InflateParams")
    private fun buildLayout(): View {
        // An indeterminate dialog inflates the first resource, and any other dialog inflates the
        // second.
        return if(builder.indeterminate) {
            LayoutInflater.from(builder.context).inflate(DialogsResourceIds.firstResourceId, null)
        } else {
            LayoutInflater.from(builder.context).inflate(DialogsResourceIds.secondResourceId, null)
        }
    }
    //_______________________________________________________________________________
    //endregion BuildDialog

    //region Setters
    //_______________________________________________________________________________
    public fun setContentRes(@StringRes content: Int) {
        val contentString = builder.context.resources.getString(content)
        setContent(contentString)
    }

    public fun setContent(content: String?) {
        // A null, empty or whitespace-only string hides the view instead of showing blank text.
        if (content.isNullOrBlank()) {
            contentView?.isVisible = false
        } else {
            contentView?.text = content
            contentView?.isVisible = true
        }
    }

    public fun setProgress(progress: Int) {
        // An indeterminate dialog ignores progress, since its bar has no meaningful max.
        if(builder.indeterminate) {
            return
        }
        progressBar?.let {
            // API 24 and later animate the change, and older versions jump straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.setProgress(progress, true)
            } else {
                it.progress = progress
            }
            // With max 50 and progress 25, this computes 25f / 50f = 0.5, which formats as 50%.
            percentView?.text = percentFormat.format(progress.toFloat() / it.max.toFloat())
        }
    }

    public fun setTitle(title: String?) {
        if (title.isNullOrBlank()) {
            titleView?.isVisible = false
        } else {
            titleView?.text = title
            titleView?.isVisible = true
        }
    }
    //_______________________________________________________________________________
    //endregion Setters

    //region Actions
    //_______________________________________________________________________________
    public fun dismiss() {
        dialog?.dismiss()
    }

    public fun isShowing(): Boolean {
        // Comparing to true turns a null dialog into false.
        return dialog?.isShowing == true
    }

    public fun show() {
        dialog?.show()
    }

    /**
     * The observer is never removed, so after every stop the caller must call show() again for the
     * dialog to reappear.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onStop(): Unit? = dialog?.dismiss()
    //endregion Actions

    /**
     * Builder of [LoadingDialog], the following example shows the minimum customization:
     *
     * ```
     * val dialog = LoadingDialog.Builder(this)
     *      .setTitle("Title")
     *      .setContent("Content")
     *      .build()
     *      .show()
     * ```
     */
    public class Builder(val context: ComponentActivity) {
        // These properties are read once by LoadingDialog while it builds the dialog, so changes
        // made through the Builder after build() do not reach an existing dialog.
        var title: String? = null; private set
        var content: String? = null; private set
        var theme: Int = 0; private set
        var isCancelable: Boolean = false; private set
        var indeterminate: Boolean = true; private set
        // The value -1 marks the indeterminate default, and the dialog only reads it when
        // indeterminate is false.
        var max: Int = -1; private set

        /**
         * Set the title text to be displayed. In LoadingDialog
         * the title is hidden if this method is never called.
         */
        public fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Set the title text by a string resource value.
         */
        public fun setTitleRes(@StringRes title: Int): Builder {
            val titleString = context.resources.getString(title)
            return setTitle(titleString)
        }

        /**
         * Set the detail text to be displayed. In LoadingDialog
         * it will be hidden if this method is never called.
         */
        public fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        public fun setContentRes(@StringRes content: Int): Builder {
            val contentString = context.resources.getString(content)
            return setContent(contentString)
        }

        public fun setIndeterminate(indeterminate: Boolean, max: Int): Builder {
            this.indeterminate = indeterminate
            this.max = max
            // An indeterminate request discards the given max and restores the -1 default.
            if(indeterminate) {
                this.max = -1
            }
            return this
        }

        /**
         * Set a cancelable dialog, disabled by default.
         */
        public fun setCancelable(cancelable: Boolean): Builder {
            isCancelable = cancelable
            return this
        }

        /**
         * Create a LoadingDialog object with the given parameters, without
         * show it.
         */
        public fun build(): LoadingDialog {
            // Each call creates a separate dialog, and each one registers its own observer on the
            // activity.
            return LoadingDialog(this)
        }

    }

}
