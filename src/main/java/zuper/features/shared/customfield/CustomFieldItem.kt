/*
 * Renders one custom field as a Groupie data-bound card inside a vertical stack of cards. bind
 * shapes the card's corners from its position among total items: the first card gets rounded top
 * corners, the last gets rounded bottom corners, and middle cards get none. When the field has a
 * reference id, the card becomes tappable and forwards the id to the optional callback, chosen by
 * the field's module name.
 */
package zuper.features.shared.customfield

import android.view.View
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.databinding.BindableItem
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.MediaCardBase
import zuper.libraries.data.activity.FieldOption

class CustomFieldItem(private val customField: FieldOption, private val callback: CustomFieldCallback?, private val position: Int, private val total: Int) : BindableItem<MediaCardBase>() {
    override fun getLayout(): Int {
        return LayoutIds.itemCustomField
    }

    override fun bind(viewBinding: MediaCardBase, index: Int) {
        viewBinding.setItem(customField)
        val context = viewBinding.root.context
        val f = context.resources.getDimension(com.google.android.material.R.dimen.mtrl_card_corner_radius)
        // Position 0 is matched before total - 1, so a lone card (total 1) takes the first branch
        // and gets all four corners rounded to f.
        when (position) {
            0 -> {
                viewBinding.card.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(0, f)
                    .setTopRightCorner(0, f)
                    .setBottomLeftCorner(0, if (total == 1) f else 0f)
                    .setBottomRightCorner(0, if (total == 1) f else 0f)
                    .build()
                viewBinding.setVisible(true)
            }

            total - 1 -> {
                viewBinding.card.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setBottomLeftCorner(0, f)
                    .setBottomRightCorner(0, f)
                    .build()
                // Only the last card passes false to setVisible; the first and middle cards pass
                // true.
                viewBinding.setVisible(false)
            }

            else -> {
                viewBinding.setVisible(true)
                // A middle card sits between its neighbours, so it keeps square corners on every
                // side.
                viewBinding.card.radius = 0f
            }
        }
        // A blank or null refUid leaves the card as plain text with no link icon.
        if(customField.refUid.isNullOrBlank()) {
            viewBinding.card.isClickable = false
            viewBinding.icon.visibility = View.GONE
        }else {
            viewBinding.card.isClickable = true
            viewBinding.icon.visibility = View.VISIBLE
            viewBinding.card.setOnClickListener {
                customField.moduleName?.let {
                    // A null moduleName, or any name other than these four, makes the tap do
                    // nothing; a null callback also makes it do nothing.
                    when (it) {
                        "INVOICE" -> callback?.onInvoiceFieldClick(customField.refUid)
                        "CUSTOMER" -> callback?.onCustomerFieldClick(customField.refUid)
                        "JOB" -> callback?.onJobFieldClick(customField.refUid)
                        "ESTIMATE" -> callback?.onEstimateFieldClick(customField.refUid)
                    }
                }
            }
        }
        viewBinding.subtitle.text = customField.value
    }

}
