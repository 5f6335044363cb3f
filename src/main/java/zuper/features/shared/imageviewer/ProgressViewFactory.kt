/*
 * Provides the progress indicator that BigImageView shows while an image loads. getView inflates a
 * ProgressBar and keeps it, and onProgress then writes each value into that bar.
 */
package zuper.features.shared.imageviewer

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView

import timber.log.Timber

import zuper.features.shared.LayoutIds

class ProgressViewFactory : ProgressIndicator {

    private var progressBar: ProgressBar? = null

    override fun getView(view: BigImageView?): View {
        progressBar = LayoutInflater.from(view?.context)
            .inflate(LayoutIds.progress_indicator, view, false) as ProgressBar
        return progressBar!!
    }

    override fun onProgress(progress: Int) {
        Timber.d("Updating progress: $progress")
        // Values that arrive before getView has run are only logged, because the bar is still
        // null.
        progressBar?.progress = progress
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }
}
