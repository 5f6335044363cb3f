/*
 * Shows a note's image attachments in a RecyclerView, followed by one trailing add tile. Photo
 * positions are bound by PhotoViewHolder, which loads each file path with Glide, and the last
 * position is bound by AddViewHolder. Clicks are passed to ImageListener with the path or the
 * adapter position. The adapter only replaces entries and changes the add tile's visibility;
 * onRemove just reports a position.
 */
package zuper.features.notes.newnote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import androidx.core.view.ViewCompat
import zuper.features.notes.R
import zuper.features.notes.binding.ItemAddImageActivityNewNoteBinding
import zuper.features.notes.binding.ItemImageActivityNewNoteBinding
import zuper.features.shared.imageeditor.SelectedImageAttachment

class NotesAdapter(
        private val photoPaths: MutableList<SelectedImageAttachment>,
        private val requestManager: RequestManager,
        private val editable: Boolean,
        private val listener: ImageListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by AddViewHolder.bind, so a change shows only after the last item is rebound.
     */
    private var addVisible: Boolean = true

    /**
     * The extra slot is the add tile, so an empty list still has one item.
     */
    override fun getItemCount(): Int = photoPaths.count() + 1

    override fun getItemViewType(position: Int): Int {
        // With two photos itemCount is 3, so position 2 gets type 1 (add tile) and positions 0 and
        // 1 get type 0 (photo).
        return if (position == itemCount - 1) 1 else 0
    }


    /**
     * The add slot stays counted in itemCount; only its image is hidden on the rebind that
     * notifyItemChanged asks for.
     */
    fun hideAddButton() {
        addVisible = false
        notifyItemChanged(itemCount - 1)
    }

    fun showAddButton() {
        addVisible = true
        notifyItemChanged(itemCount - 1)
    }

    /**
     * position must index photoPaths; the add tile's index is past the list's end.
     */
    fun replacePhoto(position: Int, image: SelectedImageAttachment) {
        photoPaths[position] = image
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same test as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder made for that type.
        if (position == itemCount - 1) {
            (holder as AddViewHolder).bind()
        } else {
            (holder as PhotoViewHolder).bind(photoPaths[position].filePath)
        }
    }

    /**
     * View type 0 inflates a photo item; any other type inflates the add item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binder = DataBindingUtil.inflate<ItemImageActivityNewNoteBinding>(LayoutInflater.from(parent.context), R.layout.item_image_activity_new_note, parent, false)
            PhotoViewHolder(binder, requestManager, listener)
        } else {
            val binder = DataBindingUtil.inflate<ItemAddImageActivityNewNoteBinding>(LayoutInflater.from(parent.context), R.layout.item_add_image_activity_new_note, parent, false)
            AddViewHolder(binder, listener)
        }
    }


    interface ImageListener {
        fun onImageClick(path: String, imageView: ImageView)

        fun onRemove(position: Int)

        fun onAddClick()

        fun onEdit(position: Int)
    }


    inner class AddViewHolder(
            private val binding: ItemAddImageActivityNewNoteBinding,
            private val listener: ImageListener) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Reads the outer adapter's flag, which is why this holder is an inner class.
            binding.imageView.visibility = if (addVisible) View.VISIBLE else View.GONE
            binding.imageView.setOnClickListener { listener.onAddClick() }
        }

    }


    inner class PhotoViewHolder(
            private val binding: ItemImageActivityNewNoteBinding,
            private val requestManager: RequestManager,
            private val listener: ImageListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(path: String) {
            // The file path doubles as the transition name, giving each image view a distinct name
            // for shared-element transitions.
            ViewCompat.setTransitionName(binding.thirdImageView, path)
            // Time-based signature bypasses the cache so edited images reload
            requestManager
                    .load(path)
                    .signature(ObjectKey(System.currentTimeMillis().toString()))
                    .into(binding.thirdImageView)

            binding.thirdImageView.setOnClickListener { listener.onImageClick(path, binding.thirdImageView) }
            // This view's clicks go to onClick below, where the view id picks edit or delete.
            binding.firstImageView.setOnClickListener(this)
            // In read-only mode this view is hidden and gets no click listener.
            if (!editable) {
                binding.secondImageView.visibility = View.GONE
            } else {
                binding.secondImageView.visibility = View.VISIBLE
                binding.secondImageView.setOnClickListener(this)
            }
        }

        /**
         * Uses adapterPosition at click time, so the reported index follows any moves since bind;
         * clicks from other ids are ignored.
         */
        override fun onClick(view: View?) {
            if (view?.id == R.id.imageOptions) {
                // EDIT
                listener.onEdit(adapterPosition)
            } else if (view?.id == R.id.delete) {
                // DELETE
                listener.onRemove(adapterPosition)
            }
        }

    }


}
