/*
 * Runs a camera-based face check and returns the result to the calling screen. Each tap of the
 * capture button takes a picture, which is decoded, mirrored if it came from the front camera, and
 * written as a JPEG to a new path in imagePath. The picture is then shown in
 * ImageConfirmationDialog. Confirming sends that file to FaceAuthViewModel.verifyFace, and the
 * faceAuthResult observer drives the loading dialog, the messages and the final RESULT_OK.
 * imagePath is the state these steps share, so it must be set by a capture before any confirm,
 * cancel or result handler reads it.
 */
package zuper.features.auth.faceauth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject
import zuper.features.auth.AuthLayouts
import zuper.features.auth.AuthStrings
import zuper.features.auth.databinding.CameraLayoutBinding
import zuper.features.auth.faceauth.callback.FaceAuthCallback
import zuper.features.auth.faceauth.confirmation.ImageConfirmationDialog
import zuper.features.auth.faceauth.factory.FaceAuthViewModel
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data.util.ExceptionLogger
import zuper.libraries.utils.FileUtils
import zuper.libraries.utils.MessageDisplayer

class FacialAuthenticationActivity : BaseActivity(AuthLayouts.activity_facial_authentication), FaceAuthCallback {
    /**
     * Must be injected before onCreate runs, because onCreate uses it straight away to get the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: FaceAuthViewModel

    private lateinit var imageConfirmationDialog: ImageConfirmationDialog

    private lateinit var progressDialog: LoadingDialog

    /**
     * Built from the activity's view through ActivityBindingFunction, so it is read only after the
     * layout from the constructor is in place.
     */
    private val binding: CameraLayoutBinding by viewBinding(ActivityBindingFunction)

    /**
     * Path of the latest capture; it is replaced on every picture, and deleted on cancel and on
     * every SUCCESS, OFFLINE_ERROR or ERROR result.
     */
    private lateinit var imagePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FaceAuthViewModel::class.java)

        setupToolbar()

        binding.cameraView.setLifecycleOwner(this)

        setupCamera()

        observeViewModel()

        // Asks for storage and camera access together when either one is missing; the camera
        // itself opens only in onResume.
        if (!PermissionUtils.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            PermissionUtils.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 976)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(AuthStrings.facial_authentication)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The loading dialog is built here once and then shown and dismissed by the observer for
        // each verification.
        val builder = LoadingDialog.Builder(this)
        builder.setTitleRes(AuthStrings.loading_title)
        builder.setContentRes(AuthStrings.loading_message)
        builder.setIndeterminate(true, 0)
        progressDialog = builder.build()
    }

    private fun setupCamera() {
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(picture: PictureResult) {
                // Decodes the JPEG bytes within an 800 by 1400 bound, which keeps the image that
                // is saved and uploaded small.
                CameraUtils.decodeBitmap(picture.data, 800, 1400, object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        // A fresh path is made before processing, so the previous capture's file
                        // is no longer referenced once this callback runs.
                        imagePath = FileUtils.createImageFilePath(applicationContext, "/Zuper Pro/Media/.facialAuthImages")
                        // get the image and convert to file
                        processCapturedImage(bitmap)
                    }
                })
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Camera failures are logged with their reason and nothing is shown to the user.
                ExceptionLogger.logOtherException(exception, "FACIAL_AUTH_ACTIVITY, Reason - ${exception.reason}")
            }
        })
        binding.captureButton.setOnClickListener {
            // Taps are ignored while the camera is closed, for example before permission is given
            // or while the activity is paused.
            if (binding.cameraView.isOpened) {
                binding.cameraView.takePicture()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.faceAuthResult.observe(this, Observer { resource ->
            resource?.let {
                when (resource.status) {
                    // LOADING only shows the dialog; every terminal status below dismisses it.
                    Status2.LOADING -> {
                        progressDialog.show()
                    }

                    Status2.SUCCESS -> {
                        // On success the local image is deleted and the returned data goes back to
                        // the caller under FACIAL_AUTH_URL before the activity closes.
                        FileUtils.deleteZuperFile(imagePath)
                        progressDialog.dismiss()
                        MessageDisplayer.showWarningMessage(applicationContext, resources.getString(AuthStrings.facial_authentication_success), 0)
                        val intent = Intent()
                        intent.putExtra("FACIAL_AUTH_URL", resource.data)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    Status2.OFFLINE_ERROR -> {
                        // handle offline error
                        FileUtils.deleteZuperFile(imagePath)
                        progressDialog.dismiss()
                        MessageDisplayer.showInfoMessage(applicationContext, resources.getString(AuthStrings.offline_error), 1)
                    }

                    Status2.ERROR -> {
                        FileUtils.deleteZuperFile(imagePath)
                        progressDialog.dismiss()
                        // A server message is preferred, and the generic error text is used only
                        // when that message is null or blank.
                        if (resource.message.isNullOrBlank()) {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                resources.getString(AuthStrings.facial_authentication_error),
                                1
                            )
                        } else {
                            MessageDisplayer.showInfoMessage(applicationContext, resource.message, 1)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun processCapturedImage (bitmap: Bitmap?) {
        // A capture that did not decode shows nothing, so the user can take another picture.
        if (bitmap == null) return
        // Front-camera frames are flipped horizontally so the saved image matches the preview;
        // with postScale(-1, 1) a pixel at x = 0 of an 800-wide image ends up at the right edge.
        val resultImage: Bitmap? = if (binding.cameraView.facing == Facing.FRONT) {
            val matrix = Matrix().apply { postScale(-1f, 1f) }
            val mirroredBitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, false)
            // Marks the mirrored copy as 160 dpi (DENSITY_DEFAULT).
            mirroredBitmap.density = DisplayMetrics.DENSITY_DEFAULT
            mirroredBitmap
        } else {
            bitmap
        }
        val file = File(imagePath)
        try {
            val out: OutputStream = FileOutputStream(file)
            // Saved at JPEG quality 60, which trades detail for a smaller upload.
            resultImage!!.compress(Bitmap.CompressFormat.JPEG, 60, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            timber.log.Timber.e(e)
            return
        }
        val imageFilePath = file.absolutePath
        // The activity passes itself as the callback, so the dialog's buttons come back to
        // onConfirm and onCancel.
        imageConfirmationDialog = ImageConfirmationDialog(this, imageFilePath, this)
        imageConfirmationDialog.show()
    }

    override fun onConfirm() {
        // Sends the file at the current imagePath, which is the one the dialog displayed.
        viewModel.verifyFace(File(imagePath))
    }

    override fun onCancel() {
        // Deletes the rejected capture; the camera stays open for another try.
        FileUtils.deleteZuperFile(imagePath)
    }

    override fun onResume() {
        super.onResume()
        // The camera opens only when both permissions are held, and otherwise stays closed until a
        // later resume.
        if (PermissionUtils.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            binding.cameraView.open()
        }
    }

    override fun onPause() {
        // Closing happens before super.onPause so the camera is released while the activity is
        // still in the resumed state.
        binding.cameraView.close()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the camera view after the base class has finished its teardown.
        binding.cameraView.destroy()
    }

    override fun getScreenName(): String {
        return "FACIAL_AUTHENTICATION"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button; every item is reported as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
