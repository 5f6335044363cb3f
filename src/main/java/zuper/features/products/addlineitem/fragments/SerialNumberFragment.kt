/*
 * Shows the serial numbers passed in the fragment arguments, one inflated row per number, under a
 * title. The title names the product and location only when both arguments are non-blank, and uses
 * a generic string otherwise.
 */
package zuper.features.products.addlineitem.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import zuper.features.products.ProductIds
import zuper.features.products.R
import zuper.features.products.binding.ScrollContentBinding
import zuper.libraries.core.base.BaseFragment

class SerialNumberFragment : BaseFragment<ScrollContentBinding>() {

    /**
     * Set in onViewCreated from the SERIAL_NUMBER_LIST argument; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var serialNumbersList: ArrayList<String>
    override fun getLayoutId(): Int = R.layout.layout_product_serial_number

    override fun handleClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serialNumbersList = arguments?.getStringArrayList("SERIAL_NUMBER_LIST") as ArrayList<String>
        val locationName = arguments?.getString("LOCATION_NAME")
        val productName = arguments?.getString("PRODUCT_NAME")

        // If either name is missing or blank, the generic title is used, so the formatted title
        // never shows an empty name.
        if (locationName.isNullOrBlank() || productName.isNullOrBlank()) {
            binding.titleText.text = getString(R.string.serialNumberTitle)
        } else {
            binding.titleText.text = getString(R.string.serialNumberTitleWithNames, productName, locationName)
        }

        if (serialNumbersList.size > 0) {
            // Rows are added to rootLayout in list order; an empty list leaves only the title.
            for (serialNumber in serialNumbersList) {
                val serialView = layoutInflater.inflate(R.layout.item_product_serial_number, null)
                val tvText = serialView.findViewById<View>(ProductIds.headerTitle) as TextView
                tvText.text = serialNumber
                binding.rootLayout.addView(serialView)
            }
        }
    }
}
