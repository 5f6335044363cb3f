/*
 * Shows a bottom sheet listing customer addresses, one card per address, and reports which one was
 * tapped. Callers build it through newInstance, which packs the address list and a flag that picks
 * the service or billing title into the arguments. onViewCreated reads both back, copies the list
 * into addresses and inflates one row per entry. Each row gets an AddressClickListener holding its
 * index, which calls listener and dismisses the sheet, so listener must be assigned before any row
 * is tapped.
 */
package zuper.features.jobsUiShared.addressSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import zuper.features.jobsUiShared.R
import zuper.features.jobsUiShared.binding.BaseBottomSheetBinding
import zuper.features.jobsUiShared.binding.ItemCustomerAddressBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.customer.Address2

class AddressSelectionFragment : BaseBottomSheetDialog() {

    lateinit var binding: BaseBottomSheetBinding

    lateinit var listener: OnAddressSelectedListener

    private var isServiceAddressSelection = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_sheet_address_picker_activity_new_job,
            null,
            false
        )
        return binding.root
    }

    private val addresses = mutableListOf<Address2>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both fall back to false, which gives the billing
        // title.
        isServiceAddressSelection = arguments?.getBoolean(IS_SERVICE_ADDRESS_SELECTION) ?: false
        if (isServiceAddressSelection) {
            binding.title.text = "Select Service Address"
        } else {
            binding.title.text = "Select Billing Address"
        }

        // With no arguments the list is empty, so the sheet shows only its title and no rows.
        val addressList =
            arguments?.getParcelableArrayList<Address2>(ADDRESSES) ?: emptyList<Address2>()
        addresses.addAll(addressList)

        addresses.forEachIndexed { index, bindingAddress ->
            val itemBinding =
                DataBindingUtil.inflate<ItemCustomerAddressBinding>(layoutInflater,
                    R.layout.item_customer_address_activity_new_job,
                    null,
                    false)

            // A null or blank label hides the first line instead of showing it empty.
            if (bindingAddress.label.isNullOrBlank()) {
                itemBinding.firstText.visibility = View.GONE
            } else {
                itemBinding.firstText.visibility = View.VISIBLE
                itemBinding.firstText.text = bindingAddress.label
            }
            itemBinding.secondText.text = bindingAddress.fullAddress
            // isPrimary is nullable, and only an explicit true shows the third line.
            itemBinding.thirdText.visibility =
                if (bindingAddress.isPrimary == true) View.VISIBLE else View.GONE
            // The index matches the order of the list given to newInstance; for example, tapping
            // the third card reports 2.
            itemBinding.card.setOnClickListener(AddressClickListener(position = index, this))
            binding.container.addView(itemBinding.root)
        }
    }

    override fun prepareDialog() {
    }

    companion object Factory {
        private const val IS_SERVICE_ADDRESS_SELECTION = "IS_SERVICE_ADDRESS_SELECTION"
        private const val ADDRESSES = "ADDRESSES"

        fun newInstance(
            list: ArrayList<Address2>, isServiceAddressSelection: Boolean
        ): AddressSelectionFragment {
            val fragment = AddressSelectionFragment()
            val args = Bundle()
            args.putBoolean(IS_SERVICE_ADDRESS_SELECTION, isServiceAddressSelection)
            args.putParcelableArrayList(ADDRESSES, list)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * position is an index into the address list passed to newInstance, not an address id.
     */
    interface OnAddressSelectedListener {
        fun onAddressSelected(position: Int)
    }

}
