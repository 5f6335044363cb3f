/*
 * Backs a RecyclerView of SelectedEstimateItem rows, each in a swipe-to-reveal layout whose open
 * state ViewBinderHelper tracks by a string key. The add, update, remove and clear methods change
 * the list and send the matching change notification. Each row shows name, quantity and a total
 * price, struck through next to a discounted price when the discount is positive. Edit and delete
 * taps reach LineItemListener as adapter positions.
 */
package zuper.features.estimate_invoice_common.lineitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.ViewIds
import zuper.features.estimate_invoice_common.binding.AbstractLineItemBinding
import zuper.libraries.utils.NumberFormats

class LineItemListAdapter(private val companyCurrency: String, private val listener: LineItemListener) : RecyclerView.Adapter<LineItemListAdapter.LineItemViewHolder>() {

    /**
     * The only store of rows; getItems and getLineItems hand out this same list, so callers see
     * later changes.
     */
    private val items = mutableListOf<SelectedEstimateItem>()
    private val viewBinder = ViewBinderHelper()
    init {
        // Opening one row's swipe layout closes any other open one.
        viewBinder.setOpenOnlyOne(true)
    }

     fun addItems(newItems: List<SelectedEstimateItem>) {
        // The old size is the first new index: with 3 rows and 2 added, the range inserted is (3,
        // 2).
        val lastIndex = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(lastIndex, newItems.size)
    }

    fun addItem(item: SelectedEstimateItem) {
        val lastIndex = items.size
        items.add(item)
        notifyItemInserted(lastIndex)
    }

    override fun getItemCount(): Int = items.size

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        // The swipe key is the product uid, or the position as text when the uid is null: a
        // null-uid row at position 4 gets key "4".
        viewBinder.bind(holder.binding.swipeLayout, items[position].productUid ?: "$position")
        holder.binding.lineItem = items[position]
        holder.binding.nameText.text = items[position].name
        holder.binding.quantityText.text = holder.binding.root.context.resources.getString(StringIds.quantityLabel, NumberFormats.twoDecimalFormat.format(items[position].quantity))

        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder {
        val binding = DataBindingUtil.inflate<AbstractLineItemBinding>(LayoutInflater.from(parent.context!!),
                LayoutIds.lineItemRow, parent, false)
        return LineItemViewHolder(
                binding,
                listener
        )
    }


    fun removeItem(position: Int) {
        // A position at or past the end is ignored.
        if (position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            viewBinder.closeLayout("$position")
        }
    }

    fun updateItem(item: SelectedEstimateItem, position: Int) {
        // Unlike removeItem, there is no range check, so an out-of-range position throws here.
        items[position] = item
        notifyItemChanged(position)
        viewBinder.closeLayout("$position")
    }

    fun getItems(): List<SelectedEstimateItem> = items

    fun getLineItems(): List<SelectedEstimateItem> = items

    fun getCompanyCurrency() = companyCurrency

    /**
     * Inner, so it reads the adapter's companyCurrency.
     */
    inner class LineItemViewHolder(val binding: AbstractLineItemBinding, private val listener: LineItemListener)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.deleteButton.setOnClickListener(this)
            binding.editButton.setOnClickListener(this)
        }


        private fun bindPrice(price: Double) {
            // With no currency the total is a bare two-decimal number; otherwise it goes into the
            // priceWithCurrency string with the currency.
            if(companyCurrency.isEmpty()) {
                binding.strikeText.text=NumberFormats.twoDecimalFormat.format(price).toString()
            }else {
                binding.strikeText.text = binding.root.context.resources.getString(StringIds.priceWithCurrency, companyCurrency, NumberFormats.twoDecimalFormat.format(price))
            }
        }

        private fun bindUndiscountedPrice(item: SelectedEstimateItem) {
            bindPrice(item.unitPrice * item.quantity)
            binding.strikeText.setTextStriked(false)
            binding.priceText.visibility = View.GONE
        }

        fun bind(item: SelectedEstimateItem) {
            // The discount is a flat amount off the line total: unit price 10, quantity 3 and
            // discount 5 show 30.00 struck and 25.00 visible. A zero, negative or null discount
            // shows the plain total.
            item.discount?.toDouble()?.let {
                if (it > 0) {
                    binding.strikeText.setTextStriked(true)
                    bindPrice(item.unitPrice * item.quantity)
                    binding.priceText.text=NumberFormats.twoDecimalFormat.format (item.unitPrice * item.quantity - it)
                    binding.priceText.visibility = View.VISIBLE
                } else {
                    bindUndiscountedPrice(item)
                }
            } ?: run {
                bindUndiscountedPrice(item)
            }
        }

        override fun onClick(view: View?) {
            // A row already removed but still on screen has no position; a second tap on it is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when(view?.id) {
                // The position is the row's current index, which the listener can pass back to
                // removeItem or updateItem.
                ViewIds.deleteButton -> listener.onDeleteItem(adapterPosition)
                ViewIds.editButton -> listener.onEditItem(adapterPosition)
            }
        }
    }



}
