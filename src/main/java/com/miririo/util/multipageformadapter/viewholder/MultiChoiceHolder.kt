/*
 * Shows a multiple-choice question as a text field that opens a checklist dialog, and stores the
 * choice as the chosen option labels joined by commas. Each bind rebuilds the dialog. It splits
 * the stored answer, pre-checks options listed in the item's selected indices or named in that
 * answer, and gives the dialog listeners one shared list of selected indices. MultiChoiceListener
 * edits that list as boxes are toggled. MultiChoiceSubmitListener turns the list into the answer
 * and scrolls on. DialogOpenListener clears focus and shows the dialog when the text is tapped.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.content.DialogInterface
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.MultiSelectItem

open class MultiChoiceHolder(itemView: View, private val adapterB: FormAdapter) : FormViewHolder(itemView.rootView, adapterB) {

    private val container: View = itemView

    val textView: TextView = itemView.findViewById(PageFormViewIds.text_answer)

    override fun onRelease() {
    }

    override fun bind(formItem: FormItem<*>) {

        // The stored answer is a comma-separated list of the chosen options
        val previousAnswers = if (formItem.answer.isNullOrBlank())
            // Split does not drop trailing empty pieces, so dropLastWhile does: "A,B," gives [A,
            // B], and a blank answer gives an empty list.
            ArrayList()
        else
            listOf(*formItem.answer!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())

        val item = formItem as MultiSelectItem

        if(formItem.answer.isNullOrBlank()){
            textView.text = null
            textView.hint = formItem.hint
        }else{
            textView.text = formItem.answer
        }

        if(item.getSelectedIndices().isNotEmpty()){
            textView.text=formItem.answer
        }
        // With null options no dialog is built and this call sets no click listener.
        item.getOptions()?.let { options ->
            val items = options.toTypedArray()
            val states = BooleanArray(options.size)

            // Pre-check options chosen by index or found in the previous answer
            val selectedIndices = arrayListOf<Int>()
            // Each option is checked at most once, by index first and otherwise by label match.
            // For example, options [A, B, C] with indices [2] and answer "A" give states [true,
            // false, true] and the list [2, 0].
            for (i in 0 until options.size) {
                states[i] = false
                if(item.getSelectedIndices().contains(i)){
                    selectedIndices.add(i)
                    states[i] = true
                }else if (previousAnswers.contains(options[i])) {
                    selectedIndices.add(i)
                    states[i] = true
                }
            }

            val dialogBuilder = MaterialAlertDialogBuilder(adapter.context)
                .setTitle(formItem.hint)
                .setMultiChoiceItems(items, states,
                    MultiChoiceListener(selectedIndices)
                )
                .setPositiveButton("Submit",
                    MultiChoiceSubmitListener(selectedIndices, items,this,item,previousAnswers,formItem)
                )
                .setNegativeButton("Cancel",null)
            textView.setOnClickListener(DialogOpenListener(dialogBuilder,this,previousAnswers,item,formItem))
        }

    }

    /**
     * Given an Int, remove drops that value from the list, not the element at that position, so
     * the list stays a set of checked option indices.
     */
    internal class MultiChoiceListener(private val selectedIndices: ArrayList<Int>): DialogInterface.OnMultiChoiceClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int, state: Boolean) {
            if (state) {
                selectedIndices.add(which)
            } else if (selectedIndices.contains(which)) {
                selectedIndices.remove(which)
            }
        }
    }

    internal class MultiChoiceSubmitListener(
        private val selectedIndices: ArrayList<Int>,
        private val items: Array<String>,
        private val holder: MultiChoiceHolder,
        private val item: MultiSelectItem,
        private val previousAnswers: List<String>,
        formItem: FormItem<*>
    ) : DialogInterface.OnClickListener{

        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            val answerText =  StringBuilder()
            // Labels follow list order, which is the pre-checked order followed by the order boxes
            // were ticked. For example, the list [2, 0] over [A, B, C] gives "C,A", and an empty
            // list gives an empty answer.
            for (j in selectedIndices.indices) {
                answerText.append(items[selectedIndices[j]])
                if (j < selectedIndices.size - 1) {
                    answerText.append(",")
                }
            }
            item.setAnswer(answerText.toString())
            // Stores the same list instance, so later dialog toggles also change
            // item.getSelectedIndices().
            item.setSelectedIndices(selectedIndices)
            holder.textView.text = answerText.toString()
            // The scroll to the next page runs 100 ms later on this thread's looper and uses the
            // holder's position at that moment.
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    holder.adapter.scrollToNext(holder.adapterPosition)
                }
            }, 100)

        }

    }

    internal class DialogOpenListener(private val dialogBuilder : MaterialAlertDialogBuilder, private val holder: MultiChoiceHolder, private val previousAnswers: List<String>, item: MultiSelectItem, formItem: FormItem<*>) : View.OnClickListener{
        /**
         * Focus is cleared in the adapter before every tap creates and shows a new dialog from the
         * builder made in bind.
         */
        override fun onClick(view: View?) {
            holder.adapterB.clearFocus()
            dialogBuilder.create().show()
        }

    }


    override fun getNextButton(): View {
        return container.findViewById(PageFormViewIds.button_next)
    }


    override fun getPrevButton(): View {
        return container.findViewById(PageFormViewIds.button_previous)
    }

    override fun getSubmitButton(): View {
        return container.findViewById(PageFormViewIds.button_submit)
    }

    override fun getNavigationView(): View {
        return container.findViewById(PageFormViewIds.layout_navigation)
    }


}
