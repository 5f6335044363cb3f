/*
 * Shows a paged list of shifts in swipeable rows and sends edit and delete taps to the listener.
 * Each row gets its shift as its binding model. Its swipe state is keyed by the shift's uid in one
 * shared ViewBinderHelper. The inner view holder uses that helper and the adapter's items to close
 * the tapped row before passing the position and shift to the listener.
 */
package zuper.features.timesheet.shift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import com.chauthai.swipereveallayout.ViewBinderHelper
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.ShiftItemBinding
import zuper.libraries.data.shift.Shift

class ShiftListAdapter(private val listener: OnShiftActionListener) : LoadMoreAdapter<Shift>() {
    /**
     * Holds the open or closed swipe state for each shiftUid, so a recycled row view does not keep
     * another shift's open state.
     */
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    init {
        // Opening one row closes whichever other row was open.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not a ShiftViewHolder, such as a load-more row, gets nothing bound.
        val shiftHolder = holder as? ShiftViewHolder
        shiftHolder?.apply {
            // Binding by shiftUid restores the saved swipe state for the shift now shown in this
            // recycled view.
            viewBinderHelper.bind(binding.swipeLayout, items[position].shiftUid)
            binding.setModel(this@ShiftListAdapter.items[position])
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ShiftItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_shift,
            parent,
            false
        )

        return ShiftViewHolder(binding, listener)
    }

    interface OnShiftActionListener {
        fun onEditShift(position: Int, shift: Shift)
        fun onDeleteShift(position: Int, shift: Shift)
    }

    /**
     * Declared inner so it can read the adapter's items and the shared viewBinderHelper.
     */
    inner class ShiftViewHolder(val binding: ShiftItemBinding, private val listener: OnShiftActionListener) : ItemViewHolder(
        binding.root), View.OnClickListener {
        init {
            binding.deleteButton.setOnClickListener(this)
            binding.editButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            super.onClick(v)
            // A row that has been removed or not yet laid out reports NO_POSITION, which is not a
            // valid index into items.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val viewId = v?.id
            // Close the swiped row before handing the shift to the listener
            when (viewId) {
                R.id.deleteButton -> {
                    viewBinderHelper.closeLayout(items[adapterPosition].shiftUid)
                    val position = adapterPosition
                    val shift = items[position]
                    listener.onDeleteShift(position, shift)
                }
                R.id.editButton -> {
                    viewBinderHelper.closeLayout(items[adapterPosition].shiftUid)
                    val position = adapterPosition
                    val shift = items[position]
                    listener.onEditShift(position, shift)
                }
            }
        }
    }
}
