/*
 * Collects a customer's signature drawn on a pad, their name and, when feedback is required, a
 * mood rating and written feedback, then uploads the signature image and hands the results back to
 * the calling screen. Callers build the launch intent with createIntent, and onCreate reads those
 * extras, wires the click handlers and starts observing the view model before any upload can
 * begin. Submitting writes the pad's bitmap to a JPEG in the cache directory and passes its path
 * to the view model. Loading, success and error states come back through the observer, and on
 * success the temporary file is deleted and the collected values are returned with RESULT_OK.
 */
package zuper.features.auth.customersignature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import zuper.features.auth.AuthDrawables
import zuper.features.auth.AuthIcons
import zuper.features.auth.AuthLayouts
import zuper.features.auth.AuthStringIds
import zuper.features.auth.AuthStrings
import zuper.features.auth.AuthViewIds
import zuper.features.auth.databinding.SignatureLayoutBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.ImageUtils
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.utils.MessageDisplayer

class CustomerSignatureActivity : BaseActivity(AuthLayouts.signature_layout), View.OnClickListener {

    companion object {
        /**
         * The extra keys here must match the ones read in readIntentExtras, or the screen opens
         * with no name and with feedback not required.
         */
        fun createIntent(
            context: Context?,
            customerName: String?,
            requireFeedback: Boolean
        ): Intent {
            return Intent(context, CustomerSignatureActivity::class.java).apply {
                putExtra("CUSTOMER_NAME", customerName)
                putExtra("REQUIRE_CUSTOMER_FEEDBACK", requireFeedback)
            }
        }
    }

    /**
     * Must be injected before onCreate reaches the ViewModelProvider call, otherwise reading this
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CustomerSignatureViewModel
    private val binding by viewBinding { view -> SignatureLayoutBinding.inflate(view) }
    private var customerName: String? = null
    /**
     * Set on each submit and kept so the SUCCESS branch can delete the temporary file once the
     * upload has finished.
     */
    private var signatureFile: File? = null
    /**
     * Holds "HAPPY", "NEUTRAL" or "UNHAPPY" once a row is tapped; while it is still null, submit
     * is blocked when feedback is required.
     */
    private var rating: String? = null
    private var requireFeedback: Boolean = false

    /**
     * Built lazily, so it is first created on the first LOADING state and the same instance is
     * then shown and dismissed for every later upload.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this).apply {
            setTitleRes(AuthStrings.loadingTitle)
            setContentRes(AuthStrings.loadingContent)
            setIndeterminate(true, 0)
        }.build()
    }

    override fun getScreenName(): String {
        return "CUSTOMER_SIGNATURE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to landscape, in either direction by sensor, while the signature is
        // drawn.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CustomerSignatureViewModel::class.java)
        readIntentExtras()
        setupViews()
        // The view model survives configuration changes, so a recreated activity gets the latest
        // stored state here as soon as it starts observing.
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // On API 27 and above the requested orientation switches to portrait when the screen
        // leaves the foreground and back to landscape in onResume; older versions stay in
        // landscape throughout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    private fun readIntentExtras() {
        customerName = intent.getStringExtra("CUSTOMER_NAME")
        requireFeedback = intent.getBooleanExtra("REQUIRE_CUSTOMER_FEEDBACK", false)
    }

    private fun setupViews() {
        binding.middleEditText.clearFocus()
        binding.clearButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.firstRow.setOnClickListener(this)
        binding.secondRow.setOnClickListener(this)
        binding.thirdRow.setOnClickListener(this)
        binding.bottomEditText.setText(customerName)
        // Only when feedback is required is the guideline moved to 30 percent and the rating and
        // feedback section shown; otherwise the section keeps the visibility set in the layout.
        if (requireFeedback) {
            binding.guideline.setGuidelinePercent(0.3f)
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        // A null resource or status falls into the else branch and is ignored.
        viewModel.resultLiveData.observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> {
                    loadingDialog.show()
                }
                Status.SUCCESS -> {
                    // The file is removed only after a successful upload; after an error it stays
                    // in the cache until the next submit overwrites it.
                    signatureFile?.let {
                        if (it.exists()) {
                            it.delete()
                        }
                    }
                    loadingDialog.dismiss()
                    val intent = Intent()
                    intent.putExtra(
                        "NAME",
                        binding.bottomEditText.text.toString().trim { it <= ' ' }
                    )
                    // This is the attachment path that the view model extracted from the upload
                    // response.
                    intent.putExtra("SIGNATURE_URL", resource.data)
                    // May be null when feedback was not required and no mood was chosen.
                    intent.putExtra("RATING", rating)
                    intent.putExtra("FEEDBACK", binding.middleEditText.text.toString().trim { it <= ' ' })
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // The offline case shows a long message and the generic error a short one; both
                // dismiss the dialog and leave the screen open so the user can submit again.
                Status.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        resources.getString(AuthStrings.offlineMessage),
                        Toast.LENGTH_LONG
                    )
                }
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        resources.getString(AuthStrings.errorMessage),
                        Toast.LENGTH_SHORT
                    )
                }
                else -> {}
            }
        })
    }

    private fun selectMood(mood: String) {
        // Each branch highlights the chosen row with the BODY_ID appearance and its selected
        // drawable, resets the other two rows to TITLE_ID with unselected drawables, and then
        // stores the mood; any other string changes nothing.
        when (mood) {
            "HAPPY" -> {
                binding.firstRowText.setTextAppearance(this, AuthStringIds.BODY_ID)
                binding.firstRowText.setTextColor(resources.getColor(AuthIcons.ICON))
                binding.firstRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.happySelected))
                binding.secondRowText.setTextAppearance(this, AuthStringIds.TITLE_ID)
                binding.secondRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.neutralUnselected))
                binding.thirdRowText.setTextAppearance(this, AuthStringIds.TITLE_ID)
                binding.thirdRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.unhappyUnselected))
                rating = mood
            }
            "NEUTRAL" -> {
                binding.secondRowText.setTextAppearance(this, AuthStringIds.BODY_ID)
                binding.secondRowText.setTextColor(resources.getColor(AuthIcons.ICON))
                binding.secondRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.neutralSelected))
                binding.firstRowText.setTextAppearance(this, AuthStringIds.TITLE_ID)
                binding.firstRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.happyUnselected))
                binding.thirdRowText.setTextAppearance(this, AuthStringIds.TITLE_ID)
                binding.thirdRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.unhappyUnselected))
                rating = mood
            }
            "UNHAPPY" -> {
                binding.thirdRowText.setTextAppearance(this, AuthStringIds.BODY_ID)
                binding.thirdRowText.setTextColor(resources.getColor(AuthIcons.ICON))
                binding.thirdRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.unhappySelected))
                binding.firstRowText.setTextAppearance(this, AuthStringIds.TITLE_ID)
                binding.firstRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.happyUnselected))
                binding.secondRowText.setTextAppearance(this, AuthStringIds.TITLE_ID)
                binding.secondRowImage.setImageDrawable(resources.getDrawable(AuthDrawables.neutralUnselected))
                rating = mood
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            AuthViewIds.CLEAR_BUTTON -> binding.signaturePad.clear()
            AuthViewIds.SUBMIT_BUTTON -> {
                // The rating check runs before the name check, so with feedback required and no
                // mood chosen only the rating message appears; TextUtils.isEmpty treats null as
                // empty.
                if (requireFeedback && TextUtils.isEmpty(rating)) {
                    MessageDisplayer.showErrorMessage(
                        applicationContext,
                        resources.getString(AuthStrings.ratingRequired),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    // A name made only of whitespace counts as missing.
                    if (binding.bottomEditText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        // The fixed file name means each submit overwrites the previous image in
                        // the cache directory.
                        signatureFile = File(cacheDir, "cust_sign.jpg")
                        try {
                            val fos = BufferedOutputStream(FileOutputStream(signatureFile))
                            val bitmap = ImageUtils.scaleBitmap(binding.signaturePad.signatureBitmap, 700)
                            // The stream has to be closed before the path is handed to the view
                            // model, so the JPEG is fully written to disk when the upload reads
                            // it.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.close()
                            viewModel.uploadSignature(signatureFile!!.absolutePath)
                        } catch (e: IOException) {
                            timber.log.Timber.e(e)
                        }
                    } else {
                        MessageDisplayer.showErrorMessage(
                            applicationContext,
                            resources.getString(AuthStrings.nameRequired),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
            AuthViewIds.HAPPY_BUTTON -> selectMood("HAPPY")
            AuthViewIds.NEUTRAL_BUTTON -> selectMood("NEUTRAL")
            AuthViewIds.UNHAPPY_BUTTON -> selectMood("UNHAPPY")
        }
    }
}
