/*
 * Lists a user's files as cards, each showing the file name, a formatted creation time and either
 * a Glide-loaded preview or a file-type icon. When a holder is bound, it works out a MIME type and
 * a numeric type code from the resource URL. A tap on the card then passes that URL to a different
 * FileActionListener method depending on the code.
 */
package zuper.features.profiledetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import zuper.features.settings.IdResources
import zuper.features.settings.LayoutResources
import zuper.features.settings.binding.SettingsCardBinding
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.resource.UserResource
import zuper.libraries.data_room.util.DateUtils2

class AttachmentAdapter(private val glide: RequestManager, private val files: MutableList<UserResource>, private val listener: FileActionListener) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    inner class AttachmentViewHolder(private val binding: SettingsCardBinding, private val listener: FileActionListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * bind sets this and onClick reads it, so a click acts on the item most recently bound to
         * this recycled holder.
         */
        private var attachment: UserResource? = null
        /**
         * Stays -1 until bind runs. -1 is also a code that shows an icon and sends a click to
         * onFileCaptured.
         */
        private var typeCode: Int = -1
        private var fileType: String? = null

        init {
            // Only the card view has this listener, which is why onClick matches on
            // IdResources.card.
            binding.card.setOnClickListener(this)
        }

        fun bind(glide: RequestManager, userResource: UserResource) {
            attachment = userResource
            fileType = AppUtils.getMimeType(userResource.resourceUrl)
            binding.titleText.text = userResource.resourceName
            binding.subtitleText.text = DateUtils2.toDisplayDateTime(userResource.createdAt)
            typeCode = AppUtils.getFileTypeCode(fileType)
            // These file types show a type icon instead of a loaded preview
            when(typeCode) {
                5, 4, -1 -> binding.icon.setImageDrawable(AppUtils.getFileIcon(binding.root.context, fileType))
                else -> glide.load(userResource.resourceUrl).into(binding.icon)
            }
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                IdResources.card -> attachment?.apply {
                    // Codes 2 to 5 each go to their own callback, while -1 and every other code
                    // fall through to onFileCaptured.
                    when (typeCode) {
                        2 -> listener.onFileShared(resourceUrl!!)
                        3 -> listener.onFileRecorded(resourceUrl!!)
                        4 -> listener.onFileDeleted(resourceUrl!!)
                        5 -> listener.onFileChosen(resourceUrl!!)
                        else -> listener.onFileCaptured(resourceUrl!!)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding: SettingsCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutResources.settings_card,
            parent,
            false
        )
        // Every holder gets the adapter's listener, so taps from all rows reach the same
        // FileActionListener.
        return AttachmentViewHolder(binding, listener)
    }

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) { holder.bind(glide, files[position]) }
}
