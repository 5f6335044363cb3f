/*
 * Shows one nearby customer read from the fragment arguments. It binds the customer to the item
 * layout, shows the call button only when some contact number exists, and shows a job count.
 * Tapping the card opens the customer screen, and the directions button opens a map intent. The
 * call button lists the numbers in a dialog and dials the chosen one. Create the fragment with
 * newInstance, because onViewCreated reads the customer back from that argument key; without it
 * nothing is bound and no listener is attached.
 */
package zuper.features.nearby.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import zuper.features.nearby.NearByStringIds
import zuper.features.nearby.NearbyLayouts
import zuper.features.nearby.NearbyStrings
import zuper.features.nearby.binding.NearbyCustomerItemBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.nearby.NearByCustomer
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey.CustomerIdKey
import zuper.libraries.utils.MessageDisplayer

class NearbyCustomerFragment : BaseFragment2(NearbyLayouts.fragmentNearByCustomer), View.OnClickListener {
    private val binding by viewBinding(NearbyCustomerItemBinding::bind)
    /**
     * Set in onViewCreated; if the argument is absent it stays null, so the card and directions
     * taps do nothing and the call dialog is never shown.
     */
    private var customer: NearByCustomer? = null

    @Inject
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument makes the let block below skip all binding and listener setup.
        customer = arguments?.getParcelable<NearByCustomer>("NEAR_BY_CUSTOMER")
        customer?.let { customer ->
            binding.setCustomer(customer)
            // The call button is visible if home, mobile or work is non-empty, checked in that
            // order; a null contact object or three empty numbers hide it.
            if (customer.customerContactNo != null) {
                val customerContactNo = customer.customerContactNo
                if (!TextUtils.isEmpty(customerContactNo.home)) {
                    binding.callButton.visibility = View.VISIBLE
                } else {
                    if (!TextUtils.isEmpty(customerContactNo.mobile)) {
                        binding.callButton.visibility = View.VISIBLE
                    } else {
                        if (!TextUtils.isEmpty(customerContactNo.work)) {
                            binding.callButton.visibility = View.VISIBLE
                        } else {
                            binding.callButton.visibility = View.GONE
                        }
                    }
                }
            } else {
                binding.callButton.visibility = View.GONE
            }
            // addressText gets a plural string in which noOfJobs both picks the plural form and
            // fills the format; a null context sets null text.
            binding.addressText.text =
                    context?.resources?.getQuantityString(
                            NearByStringIds.jobsCount,
                            customer.noOfJobs,
                            customer.noOfJobs
                    )
            // Listeners are attached only inside the non-null branch, after binding.
            bindClickListeners();
        }
    }

    private fun bindClickListeners() {
        binding.cardView.setOnClickListener(this)
        binding.callButton.setOnClickListener(this)
        binding.directionsButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are matched by the ids of the bound views, and any other id is ignored.
        when (v?.id) {
            binding.cardView.id -> {
                // Opens the screen for this customer's uid, started for a result with request code
                // 211.
                customer?.let { customer ->
                    startActivityForResult(
                            navigator.createIntent(CustomerIdKey(customer.customerUid)),
                            211
                    )
                }
            }
            binding.directionsButton.id -> {
                // geoCordinates must be non-null with at least two entries, passed as its first
                // and second values; a null list throws.
                customer?.let { customer ->
                    val intent =
                            AppUtils.createMapLocationIntent(
                                    customer.customerServiceAddress.geoCordinates!![0],
                                    customer.customerServiceAddress.geoCordinates!![1],
                                    customer.fullName
                            )
                    // The map intent starts only when an installed app can handle it; otherwise
                    // the tap does nothing.
                    if (intent.resolveActivity(this.context!!.packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
            binding.callButton.id -> {
                showContactDialog()
            }
        }
    }

    private fun showContactDialog() {

        // Each non-empty number becomes one choice, in home, mobile, work order, so the dialog's
        // index points straight into this list.
        val arrayOfChoices = arrayListOf<String>()
        customer?.let { customer ->
            customer.customerContactNo.let { customerContactNo ->
                if (!TextUtils.isEmpty(customerContactNo.home)) {
                    arrayOfChoices.add(
                            this.getString(NearbyStrings.homeNumber, customerContactNo.home)
                    )
                }
                if (!TextUtils.isEmpty(customerContactNo.mobile)) {
                    arrayOfChoices.add(
                            this.getString(NearbyStrings.mobileNumber, customerContactNo.mobile)
                    )
                }
                if (!TextUtils.isEmpty(customerContactNo.work)) {
                    arrayOfChoices.add(
                            this.getString(NearbyStrings.workNumber, customerContactNo.work)
                    )
                }
            }
        }

        // With no numbers the dialog is not shown.
        if (arrayOfChoices.size > 0) {
            // The number is cut from the chosen label after the first "- ", keeping the space that
            // follows the hyphen: "Home - 123" would dial " 123". A label without "- " is dialed
            // whole, because indexOf returns -1 and adding 1 gives 0.
            MaterialAlertDialogBuilder(this.requireContext())
                    .setTitle(this.getString(NearbyStrings.contactDialogTitle))
                    .setItems(arrayOfChoices.toTypedArray()) { dialog, which ->
                        arrayOfChoices[which]
                                .substring(arrayOfChoices[which].indexOf("- ") + 1)
                                .let { contactNo ->
                                    val intent = AppUtils.createDialIntent(contactNo)
                                    // When no dialer app can handle the intent, a short info
                                    // message is shown instead.
                                    if (intent.resolveActivity(
                                                    this.context!!.packageManager
                                            ) != null
                                    ) {
                                        startActivity(intent)
                                    } else {
                                        MessageDisplayer.showInfoMessage(
                                                this.requireContext(),
                                                this.getString(NearbyStrings.noDialerApp),
                                                Toast.LENGTH_SHORT
                                        )
                                    }
                                }
                    }
                    .show()
        }

    }

    companion object {
        /**
         * Stores the customer under the same key that onViewCreated reads.
         */
        fun newInstance(nearByCustomer: NearByCustomer): NearbyCustomerFragment {
            val fragment = NearbyCustomerFragment()
            val args = Bundle()
            args.putParcelable("NEAR_BY_CUSTOMER", nearByCustomer)
            fragment.arguments = args
            return fragment
        }
    }
}
