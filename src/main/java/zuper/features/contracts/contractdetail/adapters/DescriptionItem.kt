package zuper.features.contracts.contractdetail.adapters

import android.webkit.WebView
import zuper.features.contracts.R
import zuper.features.contracts.databinding.ContractDescriptionBinding

class DescriptionItem(private val descriptionView: WebView) : h.k.a.m.a<ContractDescriptionBinding>() {

    /**
     * The same WebView instance is reused on every bind. Re-adding it only when it is not already
     * the first child avoids adding it twice. removeAllViews drops any stale child first.
     */
    override fun v(viewBinding: ContractDescriptionBinding, position: Int) {
        if (viewBinding.layout.childCount == 0 || viewBinding.layout.getChildAt(0) != descriptionView) {
            viewBinding.layout.removeAllViews()
            viewBinding.layout.addView(descriptionView)
        }
    }

    override fun j(): Int {
        return R.layout.contract_description
    }
}
