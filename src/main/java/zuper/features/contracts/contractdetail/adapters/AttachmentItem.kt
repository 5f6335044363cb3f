/*
 * Renders one contract attachment as a Groupie data-binding row: bind derives a type code from the
 * attachment URL, uses it both to choose between a static file icon and a Glide-loaded preview and
 * to route card clicks to one FileActionListener callback, then fills the uploader line. The type
 * code is recomputed on every bind and kept in attachmentType, so the click handler reads the
 * value from the latest bind.
 */
package zuper.features.contracts.contractdetail.adapters

import com.bumptech.glide.RequestManager
import zuper.features.contracts.R
import zuper.features.contracts.databinding.ContractItemBinding
import zuper.features.shared.common.CreatedByView
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.contract.ContractAttachment
import zuper.libraries.data_room.util.DateUtils2

class AttachmentItem(
    private val glide: RequestManager,
    private val attachment: ContractAttachment,
    private val listener: FileActionListener,
    private val createdByImageLoader: CreatedByView.ImageLoader
) : com.xwray.groupie.databinding.BindableItem<ContractItemBinding>() {

    private var fileName: String? = null
    /**
     * Stays -1 until the first bind; it can be read from outside but is set only in bind.
     */
    var attachmentType = -1
        private set

    override fun bind(viewBinding: ContractItemBinding, position: Int) {
        viewBinding.item = attachment
        // The getMimeType result is reused for both the type code and the file icon.
        fileName = AppUtils.getMimeType(attachment.url)
        attachmentType = AppUtils.getFileTypeCode(fileName)

        // Type codes 5, 4 and -1 get a file icon instead of a loaded preview
        if (attachmentType == 5 || attachmentType == 4 || attachmentType == -1) {
            viewBinding.image.setImageDrawable(
                AppUtils.getFileIcon(
                    viewBinding.root.context,
                    fileName
                )
            )
        } else {
            glide.load(attachment.url).into(viewBinding.image)
        }

        viewBinding.card.setOnClickListener {
            when (attachmentType) {
                // Each branch passes the URL with !!, so a null url throws when the card is
                // tapped.
                2 -> listener.onFileRecorded(attachment.url!!)
                3 -> listener.onFileShared(attachment.url!!)
                4 -> listener.onFileChosen(attachment.url!!)
                5 -> listener.onFileDeleted(attachment.url!!)
                else -> listener.onFileCaptured(attachment.url!!)
            }
        }

        val dateStr = DateUtils2.toDisplayDate(attachment.createdAt)
        viewBinding.createdBy.setListener(createdByImageLoader)
        // A missing creator shows empty picture and name strings.
        viewBinding.createdBy.bind(
            viewBinding.root.context.getString(R.string.uploaded_by),
            attachment.createdBy?.profilePicture ?: "",
            attachment.createdBy?.firstName ?: "",
            dateStr
        )

    }

    override fun getLayout(): Int {
        return R.layout.item_contract_attachment_activity_contract_detail
    }
}
