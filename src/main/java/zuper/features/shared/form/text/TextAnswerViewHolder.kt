/*
 * Shows a text answer row in a multipage form and maps the footer's three buttons to next,
 * previous and submit navigation. Tapping the label sends the bound item to the callback.
 */
package zuper.features.shared.form.text

import android.view.View
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.viewholder.BindingViewHolder
import zuper.features.shared.databinding.ListFooterBase

class TextAnswerViewHolder(private val binding: ListFooterBase, adapterB: FormAdapter, private val callback: FormItemClickListener) :
    BindingViewHolder<ListFooterBase>(binding, adapterB) {
    override fun getNextButton(): View {
        return binding.footer.firstButton
    }

    override fun getPrevButton(): View {
        return binding.footer.secondButton
    }

    override fun getSubmitButton(): View {
        return binding.footer.thirdButton

    }

    override fun getNavigationView(): View {
        return binding.footer.root
    }

    /**
     * The cast means binding any item other than TextAnswerItem throws ClassCastException.
     */
    override fun bind(formItem: FormItem<*>) {
        // Without a reference value the hint is shown instead of an answer
        if ((formItem as TextAnswerItem).reference.isNullOrBlank()) {
            binding.label.hint = formItem.hint
            // Clearing the text stops a recycled row from showing an earlier answer over the hint.
            binding.label.text = null
        } else {
            binding.label.text = formItem.answer
        }
        binding.label.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so the reported
            // position follows later moves.
            callback.onItemClick(adapterPosition, formItem)
        }
    }

    override fun onRelease() {
    }
}
