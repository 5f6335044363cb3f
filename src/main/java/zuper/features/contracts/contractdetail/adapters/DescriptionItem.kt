/*
 * Shows one WebView, created outside this item, inside the card's container and moves it there on
 * bind.
 */
package zuper.features.contracts.contractdetail.adapters

import android.view.ViewGroup
import android.webkit.WebView
import zuper.features.contracts.R
import zuper.features.contracts.databinding.ContractCardBinding

class DescriptionItem(private val descriptionView: WebView) : com.xwray.groupie.databinding.BindableItem<ContractCardBinding>() {

    override fun bind(viewBinding: ContractCardBinding, position: Int) {
        // Reattaches only when the container is empty or holds another view; a view can have just
        // one parent, so it is detached from its old one first, or addView would throw.
        if (viewBinding.container.childCount == 0 || viewBinding.container.getChildAt(0) != descriptionView) {
            viewBinding.container.removeAllViews()
            (descriptionView.parent as? ViewGroup)?.removeView(descriptionView)
            viewBinding.container.addView(descriptionView)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_contract_description
    }
}
