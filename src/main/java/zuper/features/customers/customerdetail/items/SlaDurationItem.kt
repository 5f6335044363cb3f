/*
 * Shows a customer's SLA duration as a compact text card. bind formats whichever of the days,
 * hours and minutes parts are present. The diff methods key the row on customerUid and treat it as
 * changed only when slaDuration differs, so edits to other customer fields do not rebind it.
 */
package zuper.features.customers.customerdetail.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.binding.AccountCardBinding
import zuper.libraries.data.customer.Customer

public class SlaDurationItem(private val customer: Customer) :
    BindableItem<AccountCardBinding>() {

    override fun getLayout(): Int {
        return CustomerLayouts.slaDuration
    }

    public override fun bind(viewBinding: AccountCardBinding, position: Int) {
        viewBinding.account = customer
        // With no SLA, the card's visibility is left as it was and no text is set.
        val sla = customer.slaDuration ?: return
        viewBinding.cardSlaDuration.visibility = View.VISIBLE
        // Null parts are skipped and each present part keeps a trailing space. Days 1, hours null
        // and minutes 30 gives "1d 30m ". If all three are null, the card is visible with empty
        // text.
        val stringBuilder = StringBuilder()
        sla.days?.let {
            stringBuilder.append("$it").append("d ")
        }
        sla.hours?.let {
            stringBuilder.append("$it").append("h ")
        }
        sla.minutes?.let {
            stringBuilder.append("$it").append("m ")
        }
        viewBinding.textSlaDuration.text = stringBuilder.toString()
    }

    public override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is SlaDurationItem) {
            return other.customer.slaDuration == this.customer.slaDuration
        }
        return super.hasSameContentAs(other)
    }

    public override fun isSameAs(other: Item<*>): Boolean {
        if (other is SlaDurationItem) {
            return other.customer.customerUid == this.customer.customerUid
        }
        return super.isSameAs(other)
    }
}
