/*
 * Shows the signed-in user's profile details and lets the user replace their profile picture.
 * onViewCreated gets the activity-scoped ProfileDetailsViewModel, subscribes to its three LiveData
 * streams and then requests the details. A picture change goes from the crop screen in onClick,
 * through onActivityResult, to viewModel.uploadFile. Upload progress drives a LoadingDialog, a
 * successful upload hands the returned path to updateProfileImage, and the generic result closes
 * the dialog and redraws the picture. The dialog is created lazily and shared by both result
 * observers.
 */
package zuper.features.profiledetails.injection

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import javax.inject.Inject
import zuper.features.profiledetails.factory.ProfileDetailsViewModel
import zuper.features.settings.IdResources
import zuper.features.settings.LayoutResources
import zuper.features.settings.StringResources
import zuper.features.settings.binding.SettingsDetailBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.BitmapUtils
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

class ProfileDetailFragment : BaseFragment2(LayoutResources.fragment_profile_detail), View.OnClickListener {

    /**
     * Null until the first upload LOADING emission creates it, so the error and success branches
     * use safe calls to dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var preferencesHelper: AppPreferences

    private val binding: SettingsDetailBinding by viewBinding { view -> SettingsDetailBinding.bind(view) }
    private lateinit var viewModel: ProfileDetailsViewModel

    override val screenName: String
        get() = "USER_PROFILE_DETAIL"

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    private fun initLoadingDialog() {
        // The dialog has a determinate bar with a maximum of 100, and the upload observer fills
        // it.
        loadingDialog = LoadingDialog.Builder(requireActivity()).apply {
            setIndeterminate(false, 100)
            setTitle("Uploading...")
        }.build()
    }

    private fun setupClicks() {
        // Both state-layout controls use the inherited clickListener, while the back button is
        // handled by this fragment's onClick.
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.errorContainer.setOnClickListener(clickListener)
        binding.backButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // binding.setResource receives every emission so the state layout follows loading and
        // error. User details are bound only on SUCCESS, from the nested data field.
        viewModel.getWorkHours().observe(viewLifecycleOwner, Observer {
            binding.setResource(it)
            when (it.status) {
                Status2.SUCCESS -> {
                    binding.setUserDetails(it.data?.data)
                }
                else -> {}
            }
        })

        viewModel.getUploadResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.LOADING -> {
                    // On the first LOADING emission the dialog is only created and shown. Later
                    // LOADING emissions while it is showing pass their data through toInt() as the
                    // bar's progress.
                    if (loadingDialog == null) initLoadingDialog()
                    loadingDialog?.also { loader ->
                        if (!loader.isShowing()) loader.show()
                        else {
                            it.data?.also { p ->
                                loader.setProgress(p.toInt())
                            }
                        }
                    }

                }
                Status2.SUCCESS -> {
                    // The dialog is left open here, because the generic result observer dismisses
                    // it once updateProfileImage reports back.
                    it.data?.also { path ->
                        viewModel.updateProfileImage(path)
                    }
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()

                    MessageDisplayer.showInfoMessage(context, getString(StringResources.backend_error), 0)
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(context, getString(StringResources.you_are_offline), 1)
                }
                else -> {}
            }
        })

        viewModel.getGenericResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()

                    MessageDisplayer.showWarningMessage(
                        context,
                        getString(StringResources.job_update_not_started_by_user),
                        0
                    )
                    loadProfileBackground()
                    // Marks the host activity's result as RESULT_OK after a successful picture
                    // update.
                    activity?.setResult(Activity.RESULT_OK)
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()

                    MessageDisplayer.showInfoMessage(context, getString(StringResources.backend_error), 0)
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog?.dismiss()

                    MessageDisplayer.showInfoMessage(context, getString(StringResources.you_are_offline), 1)
                }
                else -> {}
            }

        })
    }

    private fun loadProfileBackground() {
        // Nothing is loaded when the stored picture value is null or empty, so both the image and
        // the blurred background keep what they already show.
        if (!TextUtils.isEmpty(preferencesHelper.loggedInUserPic)) {
            Glide.with(this).asBitmap()
                .load(preferencesHelper.loggedInUserPic)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Background is built from a small copy of the profile picture
                        binding.icon.background = BitmapDrawable(
                            resources,
                            BitmapUtils.blur(
                                Bitmap.createScaledBitmap(
                                    resource,
                                    50,
                                    50,
                                    true
                                )
                            )
                        )
                        // Returning false lets Glide still put the full bitmap into binding.image.
                        // The listener only adds the blurred background.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide's default behaviour.
                        return false
                    }
                })
                .into(binding.image)
        }
    }

    override fun onClicked() {
        super.onClicked()
        // Retry from the state layout requests the profile details again.
        viewModel.fetchWorkHours()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)


        // Only crop results are handled here. A cancelled crop matches neither branch and does
        // nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            val result = CropImage.getActivityResult(data)

            if (resultCode == Activity.RESULT_OK) {
                result.uri?.also {
                    // The local file path of the cropped image's URI is sent for upload, and a URI
                    // without a path is skipped.
                    it.path?.also { path ->
                        viewModel.uploadFile(path)
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(context, "Try using different photos app", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View?) {
        // The crop screen opens with guidelines on, and its result returns to this fragment's
        // onActivityResult.
        if (v?.id == IdResources.back_button) {
            analyticsService.logEvent("profile_update_picture")
            CropImage.activity().apply {
                setGuidelines(CropImageView.Guidelines.ON)
            }.start(context!!, this@ProfileDetailFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the host activity, so other fragments of that activity that
        // use the same scope share its state.
        viewModel = ViewModelProvider(activity!!, viewModelFactory).get(ProfileDetailsViewModel::class.java)
        // Observers are attached before fetchWorkHours so the first emission reaches them, and
        // viewModel has to be assigned first because observeViewModel reads it.
        observeViewModel()
        setupClicks()
        loadProfileBackground()
        viewModel.fetchWorkHours()
    }

    companion object Factory {

        fun create(): ProfileDetailFragment {
            return ProfileDetailFragment()
        }

    }
}
