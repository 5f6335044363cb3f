/*
 * Feeds a paged customer list to a RecyclerView through LoadMoreAdapter, which holds the items
 * list. createItemViewHolder inflates a CustomerItemBinding for each row. bindItem hands the
 * customer at that position, plus the shared color palette, to CustomerViewHolder. The holder then
 * fills in the name, subtitle, job count, a round letter avatar and an inactive marker.
 */
package zuper.features.customers.customerlisting.adapter

import android.graphics.Typeface
import com.amulyakhare.textdrawable.TextDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import app.loadmore.ItemViewHolder
import zuper.features.customers.StringResources
import zuper.features.customers.binding.CustomerItemBinding
import zuper.libraries.data.customer.Customer2

/**
 * Recyclerview adapter listing customers.
 * List item : [CustomerItemBinding].
 */
public class CustomerListAdapter(
    private val colors: IntArray
) :
    LoadMoreAdapter<Customer2>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CustomerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerViewHolder(binding)
    }

    /**
     * The cast holds only for holders built by createItemViewHolder.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as CustomerViewHolder).bind(items[position], colors)
    }


    class CustomerViewHolder(private val itemBinding: CustomerItemBinding) : ItemViewHolder(itemBinding.root) {
        fun bind(customerEntity: Customer2, colors: IntArray) {

            itemBinding.titleText.text = customerEntity.fullName
            // The subtitle falls back from company name to email and is hidden when both are
            // empty. Every branch sets visibility, so a recycled row never keeps a stale subtitle.
            if(!TextUtils.isEmpty(customerEntity.companyName)) {
                itemBinding.subtitleText.text = customerEntity.companyName
                itemBinding.subtitleText.visibility = View.VISIBLE
            }else if(!TextUtils.isEmpty(customerEntity.email)){
                itemBinding.subtitleText.text = customerEntity.email
                itemBinding.subtitleText.visibility = View.VISIBLE
            }else{
                itemBinding.subtitleText.visibility = View.GONE
            }

            itemBinding.detailText.text =
                itemBinding.root.context.resources.getString(StringResources.jobsCountLabel, customerEntity.jobCount)

            // Letter avatar built from the first letter of the first name
            val drawableConfig = TextDrawable.builder().beginConfig()
            drawableConfig.fontSize(56)
            drawableConfig.useFont(Typeface.SANS_SERIF)
            drawableConfig.bold()
            // The avatar color cycles through the first ten palette entries by the holder's
            // position, e.g. position 13 uses colors[3]. colors therefore needs at least ten
            // entries, and firstName must be non-empty for substring(0, 1).
            val drawable1 = drawableConfig.endConfig()
                .buildRound(customerEntity.firstName.substring(0, 1), colors[position % 10])

            itemBinding.image.setImageDrawable(drawable1)

            // A null active flag counts as active, which hides the marker.
            if (customerEntity.active == false)
                itemBinding.extraText.visibility = View.VISIBLE
            else
                itemBinding.extraText.visibility = View.GONE
        }

    }
}
