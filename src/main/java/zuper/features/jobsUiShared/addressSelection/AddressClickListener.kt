/*
 * Passes a row's fixed index to the fragment's listener and then closes the sheet, so the lateinit
 * listener must already be assigned.
 */
package zuper.features.jobsUiShared.addressSelection

import android.view.View

internal class AddressClickListener(
    private val position: Int,
    private val fragment: AddressSelectionFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.listener.onAddressSelected(position)
        fragment.dismiss()
    }

}
