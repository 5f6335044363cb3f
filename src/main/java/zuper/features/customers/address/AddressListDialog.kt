/*
 * Shows a bottom sheet that lists customer addresses and reports the user's choice of address to a
 * listener. newInstance packs the addresses and a mode flag into the fragment arguments.
 * onViewCreated reads them back and inflates one row per address into rowContainer, wiring each
 * row's buttons to small listener classes that hold the row index. Selecting or deleting an
 * address goes through a confirmation alert before the listener hears about it, while editing
 * reports at once. Every callback passes the address's index in the list given to newInstance, and
 * listener must be assigned before the user can interact.
 */
package zuper.features.customers.address

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zuper.features.customers.R
import zuper.features.customers.binding.CustomerDetailBinding
import zuper.features.customers.binding.SummaryRowBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.customer.Address2

class AddressListDialog : BaseBottomSheetDialog() {

    /**
     * Every position argument is an index into the address list passed to newInstance.
     */
    interface AddressActionListener {
        fun onCancelled()
        fun onEditAddress(position: Int)
        fun onDeleteAddress(position: Int)
        fun onSetPrimaryAddress(position: Int)
    }

    lateinit var binding: SummaryRowBinding
    /**
     * Not set here: the host must assign it after creating the dialog, or the first cancel or tap
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AddressActionListener
    /**
     * Read from the arguments in onViewCreated; true enables edit and delete and changes the
     * titles and the behaviour of a row tap.
     */
    var isServiceAddressSelection = false
        private set
    private val addresses = mutableListOf<Address2>()

    /**
     * Runs only when the sheet is cancelled (back press or outside tap), not after dismiss(), so
     * the action callbacks never also trigger onCancelled; in service-address mode a cancel is
     * reported to no one.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isServiceAddressSelection.not()) {
            listener.onCancelled()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_address_picker, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to billing mode.
        isServiceAddressSelection = arguments?.getBoolean("IS_SERVICE_ADDRESS_SELECTION") ?: false

        if (isServiceAddressSelection) {
            binding.textTitle.text = "Select Primary Address"
        }
        else {
            binding.textTitle.text = "Select Billing Address"
        }

        // A missing list yields no rows rather than a crash.
        addresses.addAll(arguments?.getParcelableArrayList("ADDRESSES") ?: listOf())
        addresses.forEachIndexed { index, address ->
            val rowBinding = DataBindingUtil.inflate<CustomerDetailBinding>(layoutInflater, R.layout.item_customer_address, null, false)
            // Null, empty or whitespace-only labels hide the type text.
            if (address.label.isNullOrBlank().not()) {
                rowBinding.textAddressType.visibility = View.VISIBLE
                rowBinding.textAddressType.text = address.label
            }
            else {
                rowBinding.textAddressType.visibility = View.GONE
            }
            rowBinding.textFullAddress.text = address.fullAddress
            // isPrimary is nullable, and only an explicit true shows the badge.
            rowBinding.textPrimary.visibility = if (address.isPrimary == true) View.VISIBLE else View.GONE
            if (isServiceAddressSelection) {
                rowBinding.textEdit.visibility = View.VISIBLE
                rowBinding.textEdit.setOnClickListener(EditClickListener(index, this))
            }
            else {
                rowBinding.textEdit.visibility = View.GONE
            }
            rowBinding.card.setOnClickListener(SelectClickListener(index, address, this))
            rowBinding.textDelete.visibility = if (addresses.size > 1) View.VISIBLE else View.GONE
            // Delete appears only in service-address mode and only when more than one address
            // exists, so the last address cannot be deleted: with 1 address it is GONE, with 2
            // both rows show it.
            if (isServiceAddressSelection) {
                rowBinding.textDelete.visibility = if (addresses.size > 1) View.VISIBLE else View.GONE
                rowBinding.textDelete.setOnClickListener(DeleteClickListener(index, this))
            }
            else {
                rowBinding.textDelete.visibility = View.GONE
            }
            binding.rowContainer.addView(rowBinding.root)
        }
    }

    /**
     * Intentionally empty; all view setup happens in onViewCreated.
     */
    override fun prepareDialog() { }

    /**
     * Only the wording depends on the mode. Yes reports the position and closes the sheet, while
     * No closes just the alert and leaves the sheet open.
     */
    private fun showPrimaryDialog(position: Int) {
        var title = "Billing Address"
        var message = "Are you sure want to make this address as your billing address?"
        if (isServiceAddressSelection) {
            title = "Use this address"
            message = "Are you sure want to make this address as your primary address?"
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Yes") { _,_ ->
                listener.onSetPrimaryAddress(position)
                dismiss()
            }
            .setNegativeButton("No", PrimaryNoClickListener.instance)
            .show()
    }

    /**
     * Same confirm pattern as showPrimaryDialog: the listener is told, and the sheet dismissed,
     * only after Yes.
     */
    private fun showDeleteDialog(position: Int) {
        val title = "Delete Address"
        val message = "Are you sure want to delete this address?"

        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Yes") { _,_ ->
                listener.onDeleteAddress(position)
                dismiss()
            }
            .setNegativeButton("No", DeleteNoClickListener.instance)
            .show()
    }

    /**
     * Stateless, so one shared instance serves every alert; the alert closes itself on button
     * press, so nothing more is needed.
     */
    private class PrimaryNoClickListener: DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) { /*no op*/ }

        companion object {
            val instance = PrimaryNoClickListener()
        }
    }

    private class DeleteNoClickListener: DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) { /*no op*/ }

        companion object {
            val instance = DeleteNoClickListener()
        }
    }

    /**
     * In billing mode every tap asks for confirmation. In service-address mode, tapping the
     * address that is already primary just closes the sheet without any callback.
     */
    private class SelectClickListener(private val position: Int, private val address: Address2, private val dialog: AddressListDialog): View.OnClickListener {

        override fun onClick(view: View) {
            if (dialog.isServiceAddressSelection.not()) {
                dialog.showPrimaryDialog(position)
            }
            else {
                if (address.isPrimary == true) {
                    dialog.dismiss()
                }
                else {
                    dialog.showPrimaryDialog(position)
                }
            }
        }

    }

    /**
     * Edit skips confirmation: it reports the position and closes the sheet straight away.
     */
    private class EditClickListener(private val position: Int, private val dialog: AddressListDialog): View.OnClickListener {

        override fun onClick(view: View) {
            dialog.listener.onEditAddress(position)
            dialog.dismiss()
        }

    }

    private class DeleteClickListener(private val position: Int, private val dialog: AddressListDialog): View.OnClickListener {

        override fun onClick(view: View) {
            dialog.showDeleteDialog(position)
        }

    }

    /**
     * The bundle keys must match the ones read in onViewCreated, or the dialog opens empty in
     * billing mode.
     */
    companion object AddressListDialogFactory {
        fun newInstance(addresses: ArrayList<Address2>, isServiceAddrSelection: Boolean): AddressListDialog {
            val dialog = AddressListDialog()

            val args = Bundle()

            args.putBoolean("IS_SERVICE_ADDRESS_SELECTION", isServiceAddrSelection)
            args.putParcelableArrayList("ADDRESSES", addresses)

            dialog.arguments = args

            return dialog
        }
    }

}
