/*
 * Shows one image full screen with a shared-element enter transition and a header of controls that
 * hides or shows on tap. The image at jobId is loaded by Glide from cache first, then from the
 * network once the transition ends if the cache missed. The share button checks the storage
 * permission, then reuses a stored copy of the image or downloads one while a dialog shows
 * progress, and finally opens a share chooser. Header state lives in headerHidden and the system
 * UI flags, which the visibility listener keeps in step.
 */
package zuper.features.shared.imageviewer

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.transition.Transition
import android.view.Menu
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import co.miririo.dialogs.LoadingDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.android.AndroidInjection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

import java.io.File
import java.util.Date

import javax.inject.Inject

import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedColorIds
import zuper.features.shared.SharedDrawableIds
import zuper.features.shared.SharedStrings
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.PhotoViewerBase
import zuper.libraries.core.analytics.ScreenTrackable
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.core.util.ViewUtils
import zuper.libraries.data.remote.Downloader
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

/**
 * jobId is the image location passed by createIntent under the "JOB" key; it feeds both the Glide
 * load and the download.
 */
class SharedImageViewerActivity : AppCompatActivity(), View.OnClickListener, ScreenTrackable {

    private var jobId: String? = null
    /**
     * Set only when the cache-only load succeeds; it decides whether the transition end still
     * needs a network load.
     */
    private var imageLoaded = false
    private var headerHidden = false
    /**
     * Milliseconds since the progress dialog was last updated, recomputed on each download
     * emission that does not update it.
     */
    private var progressElapsed: Long = 0
    private var lastProgressTime: Long = 0
    private lateinit var progressDialog: LoadingDialog
    private lateinit var binding: PhotoViewerBase

    @Inject
    lateinit var downloader: Downloader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that downloader is set before anything in the
        // activity can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shared_image_viewer)
        // The enter transition waits here until loadImage's listener calls
        // supportStartPostponedEnterTransition, on success or on failure.
        supportPostponeEnterTransition()

        applyInitialHeaderLayout()

        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            val systemBarsVisible = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
            if (systemBarsVisible) {
                showHeader()
            } else {
                hideHeader()
            }
        }

        val bundle = intent.extras
        // These keys must match the ones written in createIntent; a missing extra leaves jobId or
        // the transition name null.
        jobId = bundle?.getString("JOB")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.photo.transitionName = bundle?.getString("TRANSITION_NAME")
        }

        // Load URL from cache first and async fetch from network
        loadImage(binding.photo, true)

        // Load from the network once the transition has ended if the cache had no image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) = Unit

                override fun onTransitionResume(transition: Transition) = Unit

                override fun onTransitionPause(transition: Transition) = Unit

                override fun onTransitionCancel(transition: Transition) = Unit

                override fun onTransitionEnd(transition: Transition) {
                    // A cache hit sets imageLoaded, so the second, network-enabled load runs only
                    // after a cache miss.
                    if (!imageLoaded) {
                        loadImage(binding.photo, false)
                    }
                }
            })
        }

        binding.photo.setOnClickListener(this@SharedImageViewerActivity)
        binding.backButton.setOnClickListener(this@SharedImageViewerActivity)
        binding.nextButton.setOnClickListener(this@SharedImageViewerActivity)
    }

    private fun showToast() {
        MessageDisplayer.showInfoMessage(this, getString(SharedStrings.download_failed), 0)
    }

    private fun hideHeader() {
        runOnUiThread {
            // Moving the controls up by their own height slides them fully off the top edge.
            with(binding.controls) {
                animate()
                    .translationY(-binding.controls.height.toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(200)
                    .start()
            }
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            headerHidden = true
        }
    }

    private fun loadImage(photo: PhotoView, loadOnlyFromCache: Boolean) {
        Glide.with(this)
            .load(jobId)
            .apply(
                RequestOptions()
                    .placeholder(SharedDrawableIds.placeholder_image)
                    .centerInside()
                    .onlyRetrieveFromCache(loadOnlyFromCache)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The postponed transition is started on failure as well, otherwise the screen
                    // would stay waiting.
                    supportStartPostponedEnterTransition()
                    // Returning false lets Glide apply its own error handling to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only a cache-only success counts; a network success leaves the flag
                    // unchanged, since nothing checks it afterwards.
                    if (loadOnlyFromCache) this@SharedImageViewerActivity.imageLoaded = true
                    supportStartPostponedEnterTransition()
                    return false
                }
            })
            .into(photo)
    }

    private fun applyInitialHeaderLayout() {
        with(binding.controls) {
            // The layout draws behind the status bar, so the controls are pushed down by its
            // height to sit below it; duration 0 applies this at once.
            animate()
                .translationY(ViewUtils.getStatusBarHeight(resources).toFloat())
                .setInterpolator(DecelerateInterpolator())
                .setDuration(0)
                .start()
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun shareFile() {

        // The local file name is the text after the last slash, so "a/b/photo.jpg" gives
        // "photo.jpg"; jobId must be non-null here.
        val cloudFileName = jobId!!.split("/").last()

        Timber.d("Filename $cloudFileName")
        val folderName = "/Sample App/Media/Sample App Images"
        val storageFolder = StorageUtils.getDir(this, folderName)
        val uri = "${storageFolder.absolutePath}/$cloudFileName"

        val file = File(uri)
        // A file left by an earlier download under the same name is shared without downloading
        // again.
        if (file.exists()) {
            Timber.d("File already exists")
            launchShareIntent(file, cloudFileName)
        } else {
            Timber.d("Downloading file")
            progressDialog = LoadingDialog.Builder(this@SharedImageViewerActivity).apply {
                setTitleRes(SharedStrings.downloading_title)
                setContentRes(SharedStrings.downloading_message)
                // Determinate mode with a maximum of 100 matches the percentage values the
                // download flow emits.
                setIndeterminate(false, 100)
            }.build()
            progressDialog.show()
            val flow = downloader.downloadFile(url = jobId!!, path = uri)
            // distinctUntilChanged drops repeated percentages and conflate keeps only the latest
            // when the dialog falls behind. flowOn moves the download to the IO dispatcher, while
            // onEach runs in lifecycleScope, which cancels the download when the activity is
            // destroyed.
            flow.distinctUntilChanged()
                .conflate()
                .flowOn(Dispatchers.IO)
                .onEach { progress ->
                    Timber.d("Progress: $progress")
                    // Update the dialog at most every 500 ms until the download is nearly done
                    if (progressElapsed > 500 || progress >= 99) {
                        progressDialog.setProgress(progress)
                        lastProgressTime = System.currentTimeMillis()
                        progressElapsed = 0
                    } else {
                        progressElapsed = Date().time - lastProgressTime
                    }
                    // Completion is detected by an emitted value of exactly 100; the share starts
                    // from the file path given to the downloader.
                    if (progress == 100) {
                        progressDialog.dismiss()
                        launchShareIntent(file, cloudFileName)
                    }
                }
                .catch { error ->
                    Timber.e(error)
                    progressDialog.dismiss()
                    showToast()
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun launchShareIntent(file: File, cloudFileName: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri = Uri.fromFile(file)
        val mimeType = getMimeType(uri)
        shareIntent.type = if (TextUtils.isEmpty(mimeType)) "*/*" else mimeType

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a content URI from FileProvider is used, with read permission granted
            // to the receiving app. If FileProvider throws, for example when the file is outside
            // its configured paths, the plain file URI is used instead.
            try {
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this@SharedImageViewerActivity,
                        "com.selronia.android.employee.provider", file
                    )
                )
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            } catch (e: Exception) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }
        startActivity(Intent.createChooser(shareIntent, "Send To"))
    }

    private fun showPermissionRationale(rationale: String, autoDeniedMessage: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(SharedStrings.permission_dialog_title))
            .setMessage(rationale)
            .setPositiveButton(getString(SharedStrings.settings)) { _, _ ->
                val intent = Intent()
                // Opens this app's system settings page, where a permanently denied permission can
                // still be granted.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            .setNegativeButton(getString(SharedStrings.cancel)) { _, _ ->
                MessageDisplayer.showInfoMessage(
                    this,
                    autoDeniedMessage,
                    0
                )
            }
            .show()
    }

    private fun showHeader() {
        runOnUiThread {
            with(binding.controls) {
                animate()
                    .translationY(ViewUtils.getStatusBarHeight(resources).toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(240)
                    .start()
            }
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Reset inside the UI-thread block, so toggleHeader reads the state that matches the
            // flags just set.
            headerHidden = false
        }
    }

    private fun toggleHeader() = if (headerHidden) showHeader() else hideHeader()

    override fun onClick(v: View) {
        when (v.id) {
            SharedViewIds.photo -> toggleHeader()
            SharedViewIds.backButton -> onBackPressed()
            // Write access is requested with code 980, which onRequestPermissionsResult matches to
            // resume the share.
            SharedViewIds.nextButton -> if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 980)
            } else {
                shareFile()
            }
            else -> Unit
        }
    }

    override fun getScreenName(): String {
        return "SHARED_IMAGE_VIEWER"
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(SharedColorIds.image_viewer_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            980 -> {
                // An empty result array means the request was interrupted, and nothing happens
                // then.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        shareFile()
                    } else {
                        // When the system will no longer show a rationale, the dialog points the
                        // user to settings; otherwise a short message asks for the permission.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            val rationale = getString(SharedStrings.image_viewer_permission_dialog)
                            val autoDeniedRationale = getString(SharedStrings.image_viewer_grant_permission)
                            showPermissionRationale(rationale, autoDeniedRationale)
                        } else {
                            MessageDisplayer.showInfoMessage(this, getString(SharedStrings.image_viewer_grant_permission), 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Content URIs get their type from the resolver. Other URIs are mapped by lower-cased
     * extension, so "photo.JPG" resolves like "photo.jpg", and a URI without an extension yields
     * null.
     */
    fun getMimeType(uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase())
        }
    }

    companion object IntentFactory {
        /**
         * Either argument may be null; onCreate then reads a null job or transition name.
         */
        fun createIntent(context: Context, jobId: String?, transitionName: String?): Intent {
            val intent = Intent(context, SharedImageViewerActivity::class.java)
            intent.putExtra("JOB", jobId)
            intent.putExtra("TRANSITION_NAME", transitionName)
            return intent
        }
    }

}
