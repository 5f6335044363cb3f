/*
 * Binds one attachment into a pricing-layout row. Bind derives a MIME type and a numeric file-type
 * code from the attachment URL and stores both on the item. It then shows either a generic file
 * icon or a Glide-loaded image in the icon view. Finally it wires the card click to one listener
 * callback chosen by that code.
 */
package zuper.features.estimate_invoice_common.items

import com.bumptech.glide.RequestManager
import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.binding.AbstractEstimatePricingBinding
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.estimate.EstimateInvoiceAttachment

class AttachmentItem(
  private val glide: RequestManager,
  private val attachment: EstimateInvoiceAttachment,
  private val listener: FileActionListener
) :
  BindableItem<AbstractEstimatePricingBinding>() {

  private var fileExtension: String? = null
  /**
   * Holds -1 until bind runs, and each bind overwrites it, so getFileType and the click handler
   * both see the code from the most recent bind.
   */
  private var fileType = -1

  override fun bind(viewBinding: AbstractEstimatePricingBinding, position: Int) {
    with(viewBinding) {
      setPricing(attachment)
      fileExtension = AppUtils.getMimeType(attachment.url)
      fileType = AppUtils.getFileTypeCode(fileExtension)

      // file types 5, 4 and unknown ones get an icon instead of a preview
      if (fileType == 5 ||
        fileType == 4 ||
        fileType == -1
      ) {
        icon.setImageDrawable(
          AppUtils.getFileIcon(
            root.context,
            fileExtension
          )
        )
      } else {
        // Every other code is loaded by Glide directly from the URL into the same icon view.
        glide
          .load(attachment.url)
          .into(icon)
      }

      card.setOnClickListener {
        // The code is read when the card is clicked rather than captured at bind time. Codes 2 to
        // 5 each go to their own callback, and any other code, including -1, goes to
        // onFileDeleted.
        when (getFileType()) {
          2 -> {
            listener.onFileShared(attachment.url)
          }
          3 -> {
            listener.onFileRecorded(attachment.url)
          }
          4 -> {
            listener.onFileChosen(attachment.url)
          }
          5 -> {
            listener.onFileCaptured(attachment.url)
          }
          else -> {
            listener.onFileDeleted(attachment.url)
          }
        }
      }
    }
  }

  fun getFileType(): Int {
    return fileType
  }

  override fun getLayout() = LayoutIds.itemAttachment
}
