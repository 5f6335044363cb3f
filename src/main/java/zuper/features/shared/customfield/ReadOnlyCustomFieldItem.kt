/*
 * Shows one custom field option read-only as a note card, and formats the subtitle according to
 * the option's type. It uses the same first, middle and last corner shaping as the editable cards.
 * Date, time and date-time values are stored in fixed formats and turned into display formats
 * here; any value that cannot be converted is shown as stored. Position and count come from the
 * constructor, not from bind.
 */
package zuper.features.shared.customfield

import android.view.View
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.databinding.BindableItem
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.NoteCardBinding
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data_room.util.DateUtils

class ReadOnlyCustomFieldItem(
    private val customField: FieldOption,
    private val position: Int,
    private val count: Int,
) : BindableItem<NoteCardBinding>() {
    override fun getLayout(): Int = LayoutIds.noteCard

    override fun bind(viewBinding: NoteCardBinding, position: Int) {
        viewBinding.setCardState(customField)
        val context = viewBinding.root.context
        // This dimension is used as the corner radius. When count is 1, the first branch wins and
        // a lone card rounds all four corners.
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
            viewBinding.cardView.shapeAppearanceModel = shapeAppearanceModel
            // The selected flag is true for the first and middle cards and false only for the
            // last. A lone card takes this branch, so it stays selected.
            viewBinding.setSelected(true)
        } else if (this.position == count - 1) {
            val shapeAppearanceModel = ShapeAppearanceModel
                .Builder()
                .setBottomLeftCorner(0, padding)
                .setBottomRightCorner(0, padding)
                .build()
            viewBinding.cardView.shapeAppearanceModel = shapeAppearanceModel
            viewBinding.setSelected(false)
        } else {
            viewBinding.setSelected(true)
            viewBinding.cardView.radius = 0f
        }
        when {
            // Type matching is exact and case-sensitive, so a type of "date" falls to the else
            // branch and shows the raw value.
            !customField.type.isNullOrBlank() && customField.type.equals("DATE") -> {
                if (!customField.value.isNullOrBlank()) {
                    try {
                        // The stored value must be in DateUtils' ISO date format; if it is not,
                        // parsing throws and the catch shows the raw value.
                        val d = DateUtils
                            .isoDateFormat
                            .parse(
                                customField.value!!
                            )
                        val s = DateUtils.dateFormat.format(d)
                        viewBinding.subtitleView.text = s
                    } catch (e: Exception) {
                        viewBinding.subtitleView.text = customField.value
                    }
                } else {
                    // A null or blank value is shown as is, and the subtitle is still made
                    // visible.
                    viewBinding.subtitleView.text = customField.value
                }
                viewBinding.subtitleView.visibility = View.VISIBLE
            }

            !customField.type.isNullOrBlank() && customField.type.equals("TIME") -> {
                if (!customField.value.isNullOrBlank()) {
                    try {
                        // Stored times are read as 24-hour text and then reformatted by
                        // DateUtils.formatTime for display.
                        val d = DateUtils
                            .time24Format
                            .parse(
                                customField.value!!
                            )
                        val s = DateUtils.formatTime(d)
                        viewBinding.subtitleView.text = s
                    } catch (e: Exception) {
                        viewBinding.subtitleView.text = customField.value
                    }
                } else {
                    viewBinding.subtitleView.text = customField.value
                }
                viewBinding.subtitleView.visibility = View.VISIBLE
            }

            !customField.type.isNullOrBlank() && customField.type.equals("DATETIME") -> {
                if (!customField.value.isNullOrBlank()) {
                    try {
                        // If the helper returns null, the raw value is shown, just as when it
                        // throws.
                        val s = CustomFieldHelper.formatDateTime(customField.value)
                        viewBinding.subtitleView.text = s ?: customField.value
                    } catch (e: Exception) {
                        viewBinding.subtitleView.text = customField.value
                    }
                } else {
                    viewBinding.subtitleView.text = customField.value
                }
                viewBinding.subtitleView.visibility = View.VISIBLE
            }

            else -> {
                // Any other type, including a null type, shows the value with no formatting.
                viewBinding.subtitleView.text = customField.value
                viewBinding.subtitleView.visibility = View.VISIBLE
            }
        }
    }
}
