/*
 * Renders an image-valued custom field option as a card that Glide fills with the option's value.
 * The card is shaped like its neighbours in the group, using the same first, middle and last rules
 * as the text card. Position and count are fixed when the item is built, and the adapter position
 * passed to bind is ignored.
 */
package zuper.features.shared.customfield

import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.databinding.BindableItem
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.CardWithImageBaseBinding
import zuper.libraries.data.activity.FieldOption

class CustomFieldImageItem(
    private val customField: FieldOption,
    private val listener: CustomFieldCallback?,
    private val position: Int,
    private val count: Int,
) : BindableItem<CardWithImageBaseBinding>() {

    override fun getLayout() = LayoutIds.cardWithImageBase

    override fun bind(viewBinding: CardWithImageBaseBinding, position: Int) {
        viewBinding.setData(customField)
        val context = viewBinding.root.context
        // This dimension is the corner radius. With count 1, the first branch wins and a lone
        // card rounds all four corners.
        val padding = context.resources.getDimension(com.google.android.material.R.dimen.mtrl_card_corner_radius)
        // Only the first and last cards of the group get rounded outer corners.
        if (this.position == 0) {
            val shapeAppearanceModel = ShapeAppearanceModel
                .Builder()
                .setTopLeftCorner(0, padding)
                .setTopRightCorner(0, padding)
                .setBottomLeftCorner(0, if (count == 1) padding else 0f)
                .setBottomRightCorner(0, if (count == 1) padding else 0f)
                .build()
            viewBinding.card.shapeAppearanceModel = shapeAppearanceModel
            viewBinding.setEnabled(true)
        } else if (this.position == count - 1) {
            // With count 2, position 1 lands here: its bottom corners are rounded, its top corners
            // are left unset, and the card is bound as not enabled.
            val shapeAppearanceModel = ShapeAppearanceModel
                .Builder()
                .setBottomLeftCorner(0, padding)
                .setBottomRightCorner(0, padding)
                .build()
            viewBinding.card.shapeAppearanceModel = shapeAppearanceModel
            viewBinding.setEnabled(false)
        } else {
            viewBinding.setEnabled(true)
            viewBinding.card.radius = 0f
        }
        // The field's value is passed straight to Glide as the load source, so it must be
        // something Glide can resolve, such as a URL or a file path.
        Glide.with(viewBinding.root.context).load(customField.value).into(viewBinding.image)
        // Here only the image view takes taps, unlike the text card, where the whole card does; a
        // null listener turns taps into no-ops.
        viewBinding.image.setOnClickListener {
            listener?.onImageClick(customField.value)
        }
    }
}
