/*
 * Shows the captured image full screen and hands the user's decision back through
 * FaceAuthCallback. The secondary button dismisses and calls onCancel, and the primary button
 * dismisses and calls onConfirm. Cancelling by back press or an outside touch closes the dialog
 * without calling either callback.
 */
package zuper.features.auth.faceauth.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import java.io.File
import zuper.features.auth.AuthLayouts
import zuper.features.auth.AuthViewIds
import zuper.features.auth.databinding.AuthButtonsBinding
import zuper.features.auth.faceauth.callback.FaceAuthCallback
import zuper.libraries.core.base.BaseDialog

class ImageConfirmationDialog(
    context: Context,
    private val filePath: String,
    private val callback: FaceAuthCallback
) : BaseDialog(context), View.OnClickListener {
    private lateinit var binding: AuthButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the title has to come before setContentView, because window features cannot be
        // requested once content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), AuthLayouts.auth_buttons, null, false)

        setContentView(binding.root)

        setupImage()

        setupClickListeners()
    }

    private fun setupImage() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Glide loads the JPEG straight from the path the activity wrote.
        Glide.with(context)
            .load(File(filePath))
            .into(binding.logoImage)
    }

    private fun setupClickListeners() {
        binding.secondaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The dialog is dismissed before the callback runs, so on confirm the activity's loading
        // dialog is not stacked under this one.
        when (v.id) {
            AuthViewIds.secondary_button -> {
                dismiss()
                callback.onCancel()
            }

            AuthViewIds.primary_button -> {
                dismiss()
                callback.onConfirm()
            }
        }
    }
}
