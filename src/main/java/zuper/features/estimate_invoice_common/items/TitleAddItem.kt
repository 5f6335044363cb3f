/*
 * Shows a title row whose value view acts as an add button only when an AddClickListener is given;
 * without one, the value view is hidden.
 */
package zuper.features.estimate_invoice_common.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.binding.AbstractTextPairBinding

class TitleAddItem(
  private val title: String,
  private val addListener: AddClickListener? = null
) :
  BindableItem<AbstractTextPairBinding>() {
  override fun bind(viewHolder: AbstractTextPairBinding, position: Int) {
    with(
      viewHolder
    ) {
      label.text = title
      // Visibility is set in both branches so a recycled view does not keep the button from an
      // earlier bind.
      if (addListener != null) {
        value.visibility = View.VISIBLE
        value.setOnClickListener {
          addListener.onAddClicked()
        }
      } else {
        value.visibility = View.GONE
      }
    }
  }

  override fun getLayout() = LayoutIds.itemTitleAdd

  interface AddClickListener {
    fun onAddClicked()
  }
}
