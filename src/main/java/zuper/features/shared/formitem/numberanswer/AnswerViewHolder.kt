/*
 * Binds a number-answer item to its layout and reports label taps to an AnswerListener. The
 * footer's first, second and third buttons serve as the next, previous and submit controls, and
 * the footer root is the navigation view.
 */
package zuper.features.shared.formitem.numberanswer

import android.view.View
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.viewholder.BindingViewHolder
import zuper.features.shared.databinding.LookupFooterBase

class AnswerViewHolder(private val binding: LookupFooterBase, adapterB: FormAdapter, private val callback: AnswerListener) : BindingViewHolder<LookupFooterBase>(binding, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        // The cast throws if any item other than the number-answer AnswerItem reaches this holder.
        val ans = (formItem as AnswerItem).reference
        // With no reference, the hint shows and the text is cleared, so a reused view does not
        // keep an earlier answer; otherwise the answer text shows.
        if(ans.isNullOrBlank()) {
            binding.label.hint = formItem.hint
            binding.label.text = null
        }else
        binding.label.text = formItem.answer
        // adapterPosition is read when the tap happens, not when the item is bound.
        binding.label.setOnClickListener { callback.onEstimateLookupClick(adapterPosition, formItem) }
    }

    override fun getNextButton(): View = binding.footer.firstButton

    override fun getPrevButton(): View = binding.footer.secondButton

    override fun getSubmitButton(): View = binding.footer.thirdButton

    override fun getNavigationView(): View = binding.footer.root

    /**
     * No cleanup is done when the holder is released.
     */
    override fun onRelease() {
    }

}
