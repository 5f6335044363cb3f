/*
 * A RelativeLayout that inflates the created-by layout into itself and fills a title, image, name
 * and date through bind. Image loading goes to an ImageLoader given through setListener, which
 * must be called before bind because the field is lateinit and reading it unset throws.
 */
package zuper.features.shared.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.imageview.ShapeableImageView
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.ShapedImageInfoBinding

class CreatedByView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, -1) {

    private lateinit var listener: ImageLoader

    private val binding: ShapedImageInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_created_by, this, true)

    /**
     * Fields are filled in order: title, image, subtitle, then detail. The detail row is hidden
     * only if setting its text throws.
     */
    fun bind(prefix: String, image: String, name: String, date: String) {
        binding.title.text = prefix
        this.listener.load(binding.image, image)
        binding.subtitle.text = name
        try {
            binding.detail.text = "on $date"
            binding.detail.visibility = View.VISIBLE
        } catch (e: Exception) {
            binding.detail.visibility = View.GONE
        }
    }

    fun setListener(listener: ImageLoader) {
        this.listener = listener
    }

    interface ImageLoader {
        fun load(imageView: ShapeableImageView, url: String?)
    }
}
