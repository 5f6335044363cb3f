package zuper.features.products.addlineitem.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import zuper.features.products.R
import zuper.features.products.binding.ScrollContentBinding
import zuper.libraries.core.base.BaseFragment

/**
 * Shows a product's serial numbers under a title, one text row per entry.
 */
class SerialNumberFragment : BaseFragment<ScrollContentBinding>() {

    lateinit var serialNumbersList: ArrayList<String>
    override fun getLayoutId(): Int = R.layout.serialNumbers

    override fun handleClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SERIAL_NUMBER_LIST is required; if it is missing, the cast throws.
        serialNumbersList = arguments?.getStringArrayList("SERIAL_NUMBER_LIST") as ArrayList<String>
        val locationName = arguments?.getString("LOCATION_NAME")
        val productName = arguments?.getString("PRODUCT_NAME")

        // The generic title is used unless both names are present and not blank.
        if (locationName.isNullOrBlank() || productName.isNullOrBlank()) {
            binding.textSerialNumberTitle.text = getString(R.string.serialNumberTitle)
        } else {
            binding.textSerialNumberTitle.text = getString(R.string.serialNumberTitleWithNames, productName, locationName)
        }

        if (serialNumbersList.size > 0) {
            for (serialNumber in serialNumbersList) {
                val serialView = layoutInflater.inflate(R.layout.serialNumberItem, null)
                val tvText = serialView.findViewById<View>(R.id.serialNumberText) as TextView
                tvText.text = serialNumber
                // Duplicate serial numbers are listed as separate rows; an empty list leaves only
                // the title.
                binding.rootLayout.addView(serialView)
            }
        }
    }
}
