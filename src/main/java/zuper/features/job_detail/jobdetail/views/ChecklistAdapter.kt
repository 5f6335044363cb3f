/*
 * Shows checklist FaqItems in a load-more RecyclerView as one of three row kinds chosen from each
 * item's answer. getItemViewType classifies the answer, createItemViewHolder inflates the layout
 * and binding class for that kind, and bindItem casts the holder back to the matching class, so
 * all three must agree on the type-to-class mapping. Text rows reformat answers of DATE, TIME and
 * DATETIME type, image rows load the answer as an image URL, and link rows open it through a web
 * intent. Every row shows a 1-based number taken from its adapter position.
 */
package zuper.features.job_detail.jobdetail.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.binding.AbstractJobDetailBarrierBinding
import zuper.features.job_detail.binding.AbstractJobDetailItemBinding
import zuper.features.job_detail.binding.JobDetailStatusBinding
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.preview.ImagePreview
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FaqItem
import zuper.libraries.data_room.util.DateUtils2

class ChecklistAdapter : app.loadmore.LoadMoreAdapter<FaqItem>() {

    /**
     * An item type with no case here leaves the row unbound; each cast would throw if a holder of
     * another class were created for that type.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_TEXT -> {
                val textHolder = holder as ChecklistTextViewHolder
                textHolder.bind(items[position])
            }

            TYPE_IMAGE -> {
                val imageHolder = holder as ChecklistImageViewHolder
                imageHolder.bind(items[position])
            }

            TYPE_LINK -> {
                val linkHolder = holder as ChecklistLinkViewHolder
                linkHolder.bind(items[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        items[position].apply {
            if (answer.isNullOrBlank()) {
                return TYPE_TEXT
            }

            if (answer != null && answer.startsWith("http") || answer.startsWith("https")) {

                answer.split(".").lastOrNull()?.let {
                    if (it.isNotBlank() && CustomFieldHelper.imageExtensions.contains(it)) {
                        return TYPE_IMAGE
                    }
                }
                return TYPE_LINK
            }

            return TYPE_TEXT
        }
        return TYPE_TEXT
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): app.loadmore.ItemViewHolder {
        return when (viewType) {

            TYPE_IMAGE -> {
                val binding: AbstractJobDetailItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    JobDetailLayouts.itemChecklistImage,
                    parent,
                    false
                )
                ChecklistImageViewHolder(binding)
            }
            TYPE_LINK -> {
                val binding: AbstractJobDetailBarrierBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    JobDetailLayouts.itemChecklistLink,
                    parent,
                    false
                )
                ChecklistLinkViewHolder(binding)
            }

            else -> {
                // The else branch serves TYPE_TEXT and any other value, so an unknown type falls
                // back to a text row.
                val binding: JobDetailStatusBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    JobDetailLayouts.itemChecklistText,
                    parent,
                    false
                )
                ChecklistTextViewHolder(binding)
            }
        }
    }

    /**
     * Sets the item and number on the binding, then overrides labelText with an answer formatted
     * by the item's type; a blank answer, and every parse or format failure, shows the raw answer
     * instead.
     */
    class ChecklistTextViewHolder(private val binding: JobDetailStatusBinding) : app.loadmore.ItemViewHolder(binding.root) {
        fun bind(checkList: FaqItem) {
            binding.setStatus(checkList)
            binding.setPosition(adapterPosition + 1)
            when {
                // DATE answers are read with DateUtils2.isoDateFormat and shown with dateFormat;
                // the type must match the constant exactly, including case.
                !checkList.type.isNullOrBlank() && checkList.type == DATE -> {
                    if (!checkList.answer.isNullOrBlank()) {
                        try {
                            val dt = DateUtils2.isoDateFormat.parse(checkList.answer)

                            val formatedDateTime = DateUtils2.dateFormat.format(dt)

                            binding.labelText.text = formatedDateTime
                        } catch (e: Exception) {
                            binding.labelText.text = checkList.answer
                        }
                    } else {
                        binding.labelText.text = checkList.answer
                    }

                }

                !checkList.type.isNullOrBlank() && checkList.type == TIME -> {
                    if (!checkList.answer.isNullOrBlank()) {
                        try {
                            // Parsed with the 24-hour format, then shown through
                            // DateUtils2.formatTime; on failure the raw answer is shown.
                            val dt = DateUtils2.time24Format.parse(checkList.answer)

                            var formatedDateTime = DateUtils2.formatTime(dt)

                            binding.labelText.text = formatedDateTime
                        } catch (e: Exception) {
                            binding.labelText.text = checkList.answer
                        }
                    } else {
                        binding.labelText.text = checkList.answer
                    }
                }

                // Formatting goes through CustomFieldHelper.formatDateTime; a null result as well
                // as an exception shows the raw answer.
                !checkList.type.isNullOrBlank() && checkList.type == DATETIME -> {
                    if (!checkList.answer.isNullOrBlank()) {
                        try {
                            val formatedDateTime = CustomFieldHelper.formatDateTime(checkList.answer)
                            binding.labelText.text = formatedDateTime ?: checkList.answer
                        } catch (e: Exception) {
                            binding.labelText.text = checkList.answer
                        }
                    } else {
                        binding.labelText.text = checkList.answer
                    }
                }
                else -> binding.labelText.text = checkList.answer
            }

        }
    }

    class ChecklistImageViewHolder(val binding: AbstractJobDetailItemBinding) : app.loadmore.ItemViewHolder(binding.root) {
        fun bind(checkList: FaqItem) {

            binding.setItem(checkList)
            binding.setCount(adapterPosition + 1)

            Glide.with(binding.icon.context)
                .load(checkList.answer)
                .into(binding.icon)

            // The listener is replaced on each bind, so a recycled row previews the image of the
            // item it currently shows.
            binding.icon.setOnClickListener {
                ImagePreview.show(binding.icon, checkList.answer)
            }

        }
    }

    class ChecklistLinkViewHolder(val binding: AbstractJobDetailBarrierBinding) : app.loadmore.ItemViewHolder(binding.root) {
        fun bind(checkList: FaqItem) {
            binding.setItem(checkList)
            binding.setCount(adapterPosition + 1)

            binding.root.setOnClickListener {
                val intent = AppUtils.createWebIntent(checkList.answer)
                // The intent is started only when some activity can handle it, so a link with no
                // handler does nothing instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(binding.root.context.packageManager) != null) {
                    binding.root.context.startActivity(intent)
                }
            }
        }
    }

    companion object {

        // Plain text answer, image link, other web link
        private const val TYPE_TEXT = 2
        private const val TYPE_IMAGE = 3

        private const val TYPE_LINK = 4

        /**
         * Compared against FaqItem.type by exact string equality in ChecklistTextViewHolder.
         */
        private const val DATE = "DATE"
        private const val TIME = "TIME"
        private const val DATETIME = "DATETIME"
    }

}
