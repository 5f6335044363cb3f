package zuper.features.customers.customerlisting.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.a
import app.loadmore.b
import zuper.features.customers.StringResources
import zuper.features.customers.binding.CustomerItemBinding
import zuper.libraries.data.customer.Customer2

/**
 * Recyclerview adapter listing customers.
 * List item : [CustomerItemBinding].
 */
public class CustomerListAdapter(
    private val colors: IntArray
) : a<Customer2>() {

    override fun m(parent: ViewGroup, viewType: Int): b {
        val binding = CustomerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerViewHolder(binding)
    }

    override fun k(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as CustomerViewHolder).bind(n()[position], colors)
    }


    class CustomerViewHolder(private val itemBinding: CustomerItemBinding) : b(itemBinding.root) {
        fun bind(customerEntity: Customer2, colors: IntArray) {

            itemBinding.textCustomerName.text = customerEntity.fullName
            // The second line falls back from company name to email, and is hidden when both are
            // empty.
            if(!TextUtils.isEmpty(customerEntity.companyName)) {
                itemBinding.textCustomerCompany.text = customerEntity.companyName
                itemBinding.textCustomerCompany.visibility = View.VISIBLE
            }else if(!TextUtils.isEmpty(customerEntity.email)){
                itemBinding.textCustomerCompany.text = customerEntity.email
                itemBinding.textCustomerCompany.visibility = View.VISIBLE
            }else{
                itemBinding.textCustomerCompany.visibility = View.GONE
            }

            itemBinding.textJobsCount.text =
                itemBinding.root.context.resources.getString(StringResources.jobsCountLabel, customerEntity.jobCount)

            // Letter avatar built from the first letter of the first name
            val drawableConfig = h.a.a.a.a().f()
            drawableConfig.d(56)
            drawableConfig.g(Typeface.SANS_SERIF)
            drawableConfig.c()
            // customerFirstName must be non-empty, or substring(0, 1) throws. The color index
            // wraps every 10 rows, so colors needs at least 10 entries; row 23 uses colors[3].
            val drawable1 = drawableConfig.a()
                .b(customerEntity.customerFirstName.substring(0, 1), colors[position % 10])

            itemBinding.image.setImageDrawable(drawable1)

            // Only an explicit false shows the inactive label; null counts as active.
            if (customerEntity.active == false)
                itemBinding.textInactive.visibility = View.VISIBLE
            else
                itemBinding.textInactive.visibility = View.GONE
        }

    }
}
