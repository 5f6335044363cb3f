/*
 * Binds customers into rows of a load-more picker list. The activity supplies a color palette.
 * createItemViewHolder inflates the row binding, and bindItem passes each item, the palette and
 * selectedPosition to the holder. Each row shows the customer and checks its card when its
 * position equals selectedPosition. It shows the address text only for inactive customers and
 * draws a round letter avatar.
 */
package zuper.features.customers.customerpicker

import android.graphics.Typeface
import com.amulyakhare.textdrawable.TextDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter

import zuper.features.customers.R
import zuper.features.customers.binding.CustomerPickerItemBinding
import zuper.libraries.data.customer.Customer2 as CustomerEntity

class CustomerAdapter constructor(private val colors: IntArray) : LoadMoreAdapter<CustomerEntity>() {
    /**
     * Compared against each holder's position in bind to decide whether that row's card is
     * checked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]
        viewHolder.bind(item, colors, selectedPosition)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CustomerPickerItemBinding>(
            LayoutInflater.from(parent.context)
                ,
            R.layout.item_customer_fragment_customer_picker
                , parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: CustomerPickerItemBinding) : ItemViewHolder(binding.root) {
        fun bind(
            customerEntity: CustomerEntity,
            colors: IntArray,
            selectedPosition: Int
        ) {
            binding.setCustomer(customerEntity)
            binding.cardView.isChecked = (position == selectedPosition)
            // The check is against false, so only a customer explicitly marked inactive shows the
            // address text.
            if (customerEntity.active == false) {
                binding.addressText.visibility = View.VISIBLE
            } else {
                binding.addressText.visibility = View.GONE
            }

            val drawableConfig = TextDrawable.builder().beginConfig()
            drawableConfig.fontSize(56)
            drawableConfig.useFont(Typeface.SANS_SERIF)
            drawableConfig.bold()
            // The avatar letter is the first character of firstName. The color cycles through the
            // first ten palette entries by position, so position 13 uses colors[3], and the
            // palette must hold at least ten entries.
            val drawable =
                drawableConfig.endConfig()
                    .buildRound(
                        customerEntity.firstName.substring(0, 1),
                        colors[position % 10] // color
                    )
            binding.avatarImage.setImageDrawable(drawable)
        }
    }
}
