/*
 * Shows one image, whose URL or path arrives in the "JOB" argument, and lets the user share it
 * with other apps. The factory stores the argument, onViewCreated reads it into job and loads it
 * with Glide, and a tap on the next button checks the storage-write permission. If that permission
 * is missing, it is requested and onRequestPermissionsResult resumes the flow. shareFile reuses a
 * copy already saved in the media image directory or downloads one behind a progress dialog, then
 * startShareIntent opens a chooser. job must be set by onViewCreated before any share, because
 * shareFile dereferences it with !!.
 */
package zuper.features.shared.imageviewer

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialFadeThrough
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
import zuper.features.shared.R
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.SharedImageViewerFragmentBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.remote.Downloader
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

/**
 * Acts as the single click listener for the photo and both buttons, so onClick dispatches by view
 * id.
 */
class SharedImageViewerFragment : BaseFragment2(R.layout.fragment_shared_image_viewer),
  View.OnClickListener {

  @Inject
  lateinit var downloader: Downloader

  /**
   * Wall-clock milliseconds of the last progress value pushed to the dialog; used with
   * elapsedSinceUpdate to throttle updates.
   */
  private var lastUpdateTime = 0L
  /**
   * Milliseconds from the last dialog update to the most recently skipped emission; reset to 0
   * after each update.
   */
  private var elapsedSinceUpdate = 0L

  private val binding by viewBinding(SharedImageViewerFragmentBinding::bind)
  /**
   * Built lazily on the first download and reused afterwards; the determinate maximum of 100
   * matches the percent values the downloader emits.
   */
  private val loadingDialog: LoadingDialog by lazy {
    LoadingDialog.Builder(requireActivity()).apply {
      setTitleRes(R.string.image_viewer_downloading)
      setContentRes(R.string.image_viewer_please_wait)
      setIndeterminate(false, 100)
    }.build()
  }

  /**
   * Image URL or path read from the "JOB" argument; it stays null until onViewCreated runs.
   */
  private var job: String? = null

  override val screenName: String
    get() = "SHARED_IMAGE_VIEWER_FRAGMENT"

  override fun isTrackingEnabled(): Boolean {
    return true
  }

  private fun onShareFailed() {
    MessageDisplayer.showInfoMessage(
        requireContext(),
        getString(R.string.image_viewer_share_failed),
        0
    )
  }

  /**
   * Content URIs ask the resolver; other URIs use the extension found in the URI string,
   * lowercased first, so "photo.JPG" resolves to "image/jpeg". Returns null when no type is known.
   */
  private fun getMimeType(uri: Uri): String? {
    var type: String? = null
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
      val cr = requireContext().contentResolver
      type = cr.getType(uri)
    } else {
      val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
          uri.toString()
      )
      type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
          fileExtension.toLowerCase()
      )
    }
    return type
  }

  /**
   * Checking the parsed path ignores any query, so ".../a.gif?w=2" still loads as a GIF, but the
   * check is case-sensitive.
   */
  private fun loadImage(view: PhotoView) {
    val options = RequestOptions()
        .placeholder(R.drawable.image_placeholder)

    // This matches only a ".gif" extension at the end of the path.
    if (job?.let { Uri.parse(it).path }?.endsWith(".gif") == true) {
      Glide.with(this)
          .asGif()
          .load(job)
          .apply(options)
          .into(view)
    } else {
      Glide.with(this)
          .load(job)
          .apply(options)
          .into(view)
    }
  }

  private fun shareFile() {
    val fileName = job!!.split("/".toRegex()).last()
    Timber.d("Filename $fileName")

    val fileDir = StorageUtils.getDir(requireContext(), StorageUtils.MEDIA_IMAGE_DIR)
    val filePathName = "${fileDir.absolutePath}/$fileName"

    val file = File(filePathName)
    // A file already saved under the same name is shared at once, with no download.
    if (file.exists()) {
      Timber.d("File already exists")
      startShareIntent(file, fileName)
      return
    }

    loadingDialog.show()
    // distinctUntilChanged drops repeated percents, conflate keeps only the newest value while the
    // collector is busy, and flowOn runs the download on IO while onEach runs in lifecycleScope,
    // which cancels it when the fragment is destroyed.
    downloader.downloadFile(job!!, filePathName)
        .distinctUntilChanged()
        .conflate()
        .flowOn(Dispatchers.IO)
        .onEach { progress ->
          Timber.d("Progress: $progress")
          // Check and drop more updates
          if (elapsedSinceUpdate <= 500 && progress < 99) {
            val now = Date().time
            elapsedSinceUpdate = now - lastUpdateTime
          } else {
            loadingDialog.setProgress(progress)
            lastUpdateTime = System.currentTimeMillis()
            elapsedSinceUpdate = 0L
          }
          // Only an exact 100 ends the download, closing the dialog and sharing the file.
          if (progress == 100) {
            loadingDialog.dismiss()
            startShareIntent(file, fileName)
          }
        }
        .catch {
          Timber.e(it)
          loadingDialog.dismiss()
          onShareFailed()
        }
        .launchIn(lifecycleScope)
  }

  private fun startShareIntent(file: File, fileName: String) {
    val share = Intent(Intent.ACTION_SEND)
    val uri = Uri.fromFile(file)
    val mimeType = getMimeType(uri)
    share.type = if (TextUtils.isEmpty(mimeType)) {
      // Backup
      "*/*"
    } else {
      mimeType
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        // The authority must name a FileProvider that covers this directory; otherwise
        // getUriForFile throws and the catch falls back to a file URI.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            "com.selronia.android.employee.provider",
            file
        )
        share.putExtra(Intent.EXTRA_STREAM, fileUri)
        // Lets the receiving app read the content URI.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      } catch (e: Exception) {
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
      }
    } else {
      share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
    }
    startActivity(Intent.createChooser(share, "Send To"))
  }

  /**
   * Shown after a denial without rationale; the positive button opens this app's system settings
   * page, and cancel shows permissionText.
   */
  private fun showPermissionDialog(message: String, permissionText: String) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.image_viewer_permission_title))
        .setMessage(message)
        .setPositiveButton(getString(R.string.image_viewer_settings)) { _, _ ->
          val intent = Intent()
          intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
          val uri = Uri.fromParts("package", requireContext().packageName, null)
          intent.data = uri
          startActivity(intent)
        }
        .setNegativeButton(getString(R.string.cancel)) { _, _ ->
          MessageDisplayer.showInfoMessage(
              requireContext(), permissionText, 0
          )
        }
        .show()
  }

  /**
   * Photo taps also arrive here but match no branch.
   */
  override fun onClick(v: View) {
    when (v.id) {
      SharedViewIds.previousPhotoButton -> requireActivity().onBackPressed()
      SharedViewIds.nextPhotoButton -> {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
          // Request code 980 must match the one checked in onRequestPermissionsResult.
          PermissionUtils.requestPermissions(
              this,
              arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
              980
          )
          return
        }
        shareFile()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    if (requestCode == 980) {
      // An empty result, as from a cancelled request, is ignored.
      if (grantResults.isNotEmpty()) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          shareFile()
        } else {
          val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
              requireActivity(),
              permissions[0]
          )
          // A denial without rationale is treated as final, so the user is sent to settings;
          // otherwise a short message is shown.
          if (!shouldShowRequestPermissionRationale) {
            showPermissionDialog(
                getString(R.string.image_viewer_permission_dialog),
                getString(R.string.image_viewer_grant_permission)
            )
          } else {
            MessageDisplayer.showInfoMessage(
                requireContext(),
                getString(R.string.image_viewer_grant_permission),
                0
            )
          }
        }
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // job must be read before loadImage, which loads from it.
    job = requireArguments().getString("JOB")
    loadImage(binding.photo)

    binding.photo.setOnClickListener(this)
    binding.previousButton.setOnClickListener(this)
    binding.nextButton.setOnClickListener(this)
  }

  companion object Factory {
    fun newInstance(
      context: Context?,
      job: String?,
      transitionName: String?
    ): SharedImageViewerFragment {
      // The "JOB" key must match the one onViewCreated reads.
      val bundle = Bundle().apply {
        putString("JOB", job)
        putString("TRANSITION_NAME", transitionName)
      }
      val fragment = SharedImageViewerFragment().apply {
        arguments = bundle
      }
      return fragment
    }
  }
}
