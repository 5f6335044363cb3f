package zuper.features.shared.customfield

import android.view.View
import h.d.a.b.a0.k_2
import h.k.a.m.a
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.MediaCardBase
import zuper.libraries.data.activity.FieldOption

/**
 * Rows are styled by their place among total rows: first, last, or any other.
 */
class CustomFieldItem(private val customField: FieldOption, private val callback: CustomFieldCallback?, private val position: Int, private val total: Int) : a<MediaCardBase>() {
    override fun j(): Int {
        return LayoutIds.itemCustomField
    }

    override fun v(viewBinding: MediaCardBase, index: Int) {
        viewBinding.item = customField
        val context = viewBinding.root.context
        val f = context.resources.getDimension(h.d.a.b.d.U)
        // Branches are tried in order, so with total 1 the single row (position 0) takes the first
        // branch and isVisible stays true.
        when (position) {
            0 -> {
                viewBinding.card.shapeAppearanceModel = k_2.b()
                    .A(0, f)
                    .F(0, f)
                    .m()
                viewBinding.isVisible = true
            }

            total - 1 -> {
                viewBinding.card.shapeAppearanceModel = k_2.b()
                    .q(0, f)
                    .v(0, f)
                    .m()
                // isVisible is false only for the last row.
                viewBinding.isVisible = false
            }

            else -> {
                viewBinding.isVisible = true
                viewBinding.card.radius = 0f
            }
        }
        // A null or blank refUid makes the row unclickable and hides the arrow.
        if(customField.refUid.isNullOrBlank()) {
            viewBinding.card.isClickable = false
            viewBinding.imageArrow.visibility = View.GONE
        }else {
            viewBinding.card.isClickable = true
            viewBinding.imageArrow.visibility = View.VISIBLE
            viewBinding.card.setOnClickListener {
                // Nothing happens on click if moduleName is null or not one of these four exact,
                // case-sensitive names.
                customField.moduleName?.let {
                    when (it) {
                        "INVOICE" -> callback?.onFieldEdited(customField.refUid)
                        "CUSTOMER" -> callback?.onFieldRemoved(customField.refUid)
                        "JOB" -> callback?.onFieldCleared(customField.refUid)
                        "ESTIMATE" -> callback?.onFieldSelected(customField.refUid)
                    }
                }
            }
        }
        viewBinding.textValue.text = customField.value
    }

}
