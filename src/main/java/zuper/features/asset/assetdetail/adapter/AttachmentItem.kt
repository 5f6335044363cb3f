/*
 * Binds one asset attachment into a Groupie row. It derives a mime type from the URL and a numeric
 * kind code from that type. It then picks either a Glide thumbnail or a file type icon, and sends
 * card taps to a FileActionListener method chosen by the kind. An uploader row appears only when
 * createdBy is set. fileType and fileKind are recomputed on every bind.
 */
package zuper.features.asset.assetdetail.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import com.xwray.groupie.databinding.BindableItem
import zuper.features.asset.R
import zuper.features.asset.binding.ItemAssetAttachmentBinding
import zuper.features.shared.common.CreatedByView
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.asset.AssetAttachment
import zuper.libraries.data_room.util.DateUtils2

class AttachmentItem(
    private val glide: RequestManager,
    private val attachment: AssetAttachment,
    private val listener: FileActionListener,
    private val createdByImageLoader: CreatedByView.ImageLoader
) : BindableItem<ItemAssetAttachmentBinding>() {

    private var fileType: String? = null
    /**
     * Other code can read this but only bind writes it. It holds -1 until the first bind.
     */
    var fileKind: Int = -1
        private set

    override fun bind(viewBinding: ItemAssetAttachmentBinding, position: Int) {
        viewBinding.model = attachment
        fileType = AppUtils.getMimeType(attachment.url)
        fileKind = AppUtils.getFileTypeCode(fileType)

        // kinds 5, 4 and -1 get a file type icon instead of a loaded thumbnail
        if (fileKind == 5 || fileKind == 4 || fileKind == -1) {
            // Clearing cancels any Glide load still pending for a recycled view, so an older image
            // cannot replace the icon set next.
            glide.clear(viewBinding.thumbnail)
            if (fileType != null) {
                viewBinding.thumbnail.setImageDrawable(AppUtils.getFileIcon(viewBinding.root.context, fileType))
            } else {
                // With no mime type, the thumbnail is left blank rather than showing a stale
                // drawable.
                viewBinding.thumbnail.setImageDrawable(null)
            }
        } else {
            glide
                .load(attachment.url)
                .into(viewBinding.thumbnail)
        }

        viewBinding.card.setOnClickListener {

            // The tap reads fileKind at click time, so it uses the kind from the latest bind. For
            // example, kind 4 calls onFileShared, while -1 and any unlisted code fall through to
            // onFileChosen.
            when (fileKind) {
                2 -> listener.onFileDeleted(attachment.url!!)
                3 -> listener.onFileRecorded(attachment.url!!)
                4 -> listener.onFileShared(attachment.url!!)
                5 -> listener.onFileCaptured(attachment.url!!)
                else -> listener.onFileChosen(attachment.url!!)
            }
        }

        // The created-by row is bound only when an uploader is present and is hidden
        // otherwise.
        viewBinding.createdBy.visibility = if (attachment.createdBy != null) View.VISIBLE else View.GONE
        attachment.createdBy?.let {
            try {
                // The date is formatted before setListener. A missing or bad date therefore skips
                // both the listener and the bind.
                val date = DateUtils2.toDisplayDateTimeFromServer(attachment.createdAt)
                viewBinding.createdBy.setListener(createdByImageLoader)
                viewBinding.createdBy.bind(
                    viewBinding.root.context.getString(R.string.uploaded_by),
                    it.profilePicture ?: "",
                    it.firstName ?: "",
                    date
                )
            } catch (e: Exception) {
                // the created-by row stays unset when the date is missing or can't be parsed
            }
        }
    }

    /**
     * This is the layout Groupie inflates for the row.
     */
    override fun getLayout(): Int = R.layout.item_asset_attachment_activity_asset_detail
}
