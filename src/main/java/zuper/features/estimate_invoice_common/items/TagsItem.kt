/*
 * Renders a list of tag strings as Material chips. Each bind clears the chip group and inflates
 * one chip per tag, so rebinding a recycled view never piles up chips from an earlier list.
 */
package zuper.features.estimate_invoice_common.items

import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.binding.TagsBinding

class TagsItem(
  private val tags: List<String>
) :
  BindableItem<TagsBinding>() {
  override fun bind(viewBinding: TagsBinding, position: Int) {
    with(
      viewBinding
    ) {
      chipGroup.removeAllViews()
      tags.forEach {
        val chip = LayoutInflater.from(root.context)
          .inflate(LayoutIds.itemTag, null) as Chip
        chip.text = it
        chipGroup.addView(chip)
      }
    }
  }

  override fun getLayout() = LayoutIds.itemTags
}
