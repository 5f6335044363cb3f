/*
 * Shows one image full screen from a URL or local path passed in the launching intent, with a
 * header and system bars that slide in and out on tap, and lets the user share the image. onCreate
 * reads the path, places the bars in their shown state and hands a URI to the image view. From
 * then on the decor view's visibility listener calls showUi and hideUi, which keep uiHidden
 * current so toggleUi knows which way to switch. Sharing uses a local file as it is, or first
 * copies the viewer's loaded file into app storage off the main thread and then builds a send
 * intent.
 */
package zuper.features.shared.imageviewer

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import co.miririo.dialogs.LoadingDialog
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.loader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Locale
import timber.log.Timber
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedStrings
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.ImageViewerBaseBinding
import zuper.libraries.core.analytics.ScreenTrackable
import zuper.libraries.core.util.FileUtils
import zuper.libraries.core.util.ViewUtils
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

class LargeImageViewerActivity : AppCompatActivity(),
    View.OnClickListener, ScreenTrackable {

    /**
     * Set once in onCreate from the intent extra; each later branch decides between local and
     * remote by its prefix.
     */
    private lateinit var url: String
    /**
     * Built lazily, so the dialog is only created when a share actually has to copy a file.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setTitleRes(SharedStrings.loading_dialog_title)
            .setContentRes(SharedStrings.loading_dialog_message)
            .build()
    }

    private lateinit var binding: ImageViewerBaseBinding
    /**
     * Whether the bars were last hidden; written only inside showUi and hideUi, and read by
     * toggleUi to pick the opposite state.
     */
    private var uiHidden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_large_image_viewer)
        // The extra is expected to be present, as set by createIntent.
        url = intent.getStringExtra(ARGS_IMAGE_URL)

        // Runs before the visibility listener is attached, so the first header offset and flags
        // are applied directly rather than through showUi.
        initSystemUi()

        // A clear FULLSCREEN bit means the bars are visible, so the header follows them; a set bit
        // hides it. Since showUi and hideUi set these flags themselves, the listener can call them
        // again, which just reapplies the same state.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                showUi()
            } else {
                hideUi()
            }
        }

        binding.image.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.close.setOnClickListener(this)
        binding.image.setProgressIndicator(ProgressViewFactory())
        // Only onSuccess acts: the close button appears once the image has loaded, and the other
        // callbacks do nothing.
        binding.image.setImageLoaderCallback(object : ImageLoader.Callback {
            override fun onSuccess(file: File?) {
                binding.close.visibility = View.VISIBLE
            }

            override fun onFinish() {
            }

            override fun onFail(e: Exception?) {
            }

            override fun onCacheMiss(what: Int, file: File?) {
            }

            override fun onCacheHit(what: Int, file: File?) {
            }

            override fun onStart() {

            }

            override fun onProgress(progress: Int) {
            }
        })


        if (url.startsWith("file:///") || url.startsWith("http") || url.startsWith("https")) {
            binding.image.showImage(Uri.parse(url))
        } else {
            binding.image.showImage(Uri.parse("file:///$url"))
        }
    }

    /**
     * Initialize the UI flags so that by default the system UI is shown.
     */
    private fun initSystemUi() {
        // A zero duration makes the header jump straight to just below the status bar, the same
        // spot showUi animates it to.
        binding.header.animate()
            .translationY(ViewUtils.getStatusBarHeight(resources).toFloat())
            .setInterpolator(DecelerateInterpolator()).setDuration(0).start()

        // Show the navigation bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Show the system ui and navigation bar on an animation cycle.
     */
    private fun showUi() {
        // Wrapped in runOnUiThread so the view and window changes run on the main thread whoever
        // calls.
        runOnUiThread {
            binding.header.animate()
                .translationY(ViewUtils.getStatusBarHeight(resources).toFloat())
                .setInterpolator(DecelerateInterpolator()).setDuration(240).start()

            // Show the navigation bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            uiHidden = false
        }
    }

    /**
     * Hide the system UI and navigation bar on an animation cycle.
     */
    private fun hideUi() {
        runOnUiThread {
            // Moves the header up by its own height so it sits fully above the top edge; hiding
            // takes 200 ms against 240 ms for showing.
            binding.header.animate().translationY(-binding.header.height.toFloat())
                .setInterpolator(AccelerateInterpolator()).setDuration(200).start()

            // Hide the navigation bar
            window.decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                    )

            uiHidden = true
        }
    }

    /**
     * Toggle the system UI and the navigation bar's state from
     * their current visibility state.
     */
    private fun toggleUi() {
        // Decides from uiHidden rather than reading the current window flags.
        if (uiHidden) showUi() else hideUi()
    }

    /**
     * Share the current image.
     */
    private fun shareImage() {
        if (!url.startsWith("http") && !url.startsWith("https")) {
            val currentFile = if (url.startsWith("file://")) File(Uri.parse(url).path ?: url) else File(url)
            if (currentFile.exists()) {
                Timber.d("File already exists")
                launchShareIntent(currentFile)
            }

            return
        }

        val segmentedUrl = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val filename = segmentedUrl[segmentedUrl.size - 1]
        Timber.d("Filename $filename")

        val storageDirectory = StorageUtils.getDir(this, "/Northwind/Media/Northwind Images")

        val toDisk = storageDirectory.absolutePath + "/" + filename
        val toSave = File(toDisk)
        // A previously saved copy with the same name is reused and shared without copying again.
        if (toSave.exists()) {
            Timber.d("File already exists")
            launchShareIntent(toSave)
        } else {
            // Launched in lifecycleScope so the work is cancelled with the activity; the dialog is
            // shown and dismissed on the main thread around the IO step.
            lifecycleScope.launch {
                loadingDialog.show()
                val result = withContext(Dispatchers.IO) {
                    try {
                        // Copies the file the image view already loaded instead of downloading
                        // again; if nothing has loaded yet the result is null and no share starts.
                        val currentImageFile = binding.image.currentImageFile
                        if (currentImageFile != null) {
                            FileUtils.copyFile(currentImageFile, toSave)
                            return@withContext toSave
                        }
                        return@withContext null
                    } catch (ioException: IOException) {
                        Timber.e(ioException)
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(SharedStrings.error_saving_image),
                            0
                        )
                        return@withContext null
                    }
                }

                loadingDialog.dismiss()
                // The share only starts after a successful copy.
                if (result != null) {
                    launchShareIntent(toSave)
                }
            }
        }
    }

    private fun launchShareIntent(currentFile: File) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri = Uri.fromFile(currentFile)
        // The URI here always has the file scheme, so getMimeType takes its extension branch.
        val mimeType = getMimeType(uri)
        shareIntent.type = if (TextUtils.isEmpty(mimeType)) "*/*" else mimeType
        // From API 24 a FileProvider content URI with a read grant is attached; if getUriForFile
        // throws, for example for a file outside the provider's configured paths, the plain file
        // URI is used instead.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this@LargeImageViewerActivity, "com.selronia.android.employee.provider",
                        currentFile
                    )
                )
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            } catch (e: Exception) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentFile))
            }
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(currentFile))
        }
        startActivity(Intent.createChooser(shareIntent, "Send To"))
    }

    private fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = this@LargeImageViewerActivity.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension
                    .lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    override fun onClick(v: View?) {
        when {
            // The image view is matched by its type rather than its id, so any tap on it toggles
            // the bars.
            v is SubsamplingScaleImageView -> {
                toggleUi()
            }
            v?.id == SharedViewIds.back -> {
                onBackPressed()
            }
            v?.id == SharedViewIds.image_share -> {
                shareImage()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // After handling home, the call still falls through and returns the result of super.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * Screen name reported through ScreenTrackable while tracking is enabled.
     */
    override fun getScreenName(): String {
        return "LARGE_IMAGE_VIEWER"
    }

    companion object {
        private const val ARGS_IMAGE_URL = "IMAGE_URL"

        /**
         * The url may be a full URI or a bare path; onCreate and shareImage handle both forms.
         */
        fun createIntent(
            context: Context,
            url: String
        ): Intent {
            return Intent(context, LargeImageViewerActivity::class.java)
                .putExtra(ARGS_IMAGE_URL, url)
        }
    }
}
