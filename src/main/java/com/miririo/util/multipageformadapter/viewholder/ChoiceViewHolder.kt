/*
 * Shows a single-select form item's current answer in a text view and opens a chooser dialog
 * listing the item's options when that text is tapped. Lists of more than 10 options get a
 * SearchableDialog with the current answer pre-marked, and shorter lists get a
 * MaterialAlertDialogBuilder item list. Either way, a pick writes the index and option text into
 * the item, updates the text view, then after 100 ms asks the adapter to scroll to the next item.
 * The dialog and click listener are built anew on each bind, so they refer to the item most
 * recently bound.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.searchdialog.ItemSelectedListener
import app.searchdialog.SearchItem
import app.searchdialog.SearchableDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.SingleSelectItem

open class ChoiceViewHolder(itemView: View, private val adapterB: FormAdapter): FormViewHolder(itemView, adapterB) {
    val answerText: TextView = itemView.findViewById(PageFormViewIds.text_answer)

    override fun bind(formItem: FormItem<*>){
        // The cast throws ClassCastException if the adapter binds any other FormItem type to this
        // holder.
        val item = formItem as SingleSelectItem
        // A null or blank answer shows the hint and clears the text, so a recycled view does not
        // keep a previous item's answer.
        if(formItem.answer == null || formItem.answer!!.isBlank()){
            answerText.hint = formItem.hint
            answerText.text = null
        }else{
            answerText.text = formItem.answer
        }
        if(item.getSelectedIndex() >= 0){
            answerText.text = formItem.answer
        }
        // With null options the method returns here, so no dialog or click listener is set up in
        // this bind.
        val options = item.getOptions() ?: return
        val optionArray = options.toTypedArray()
        val optionCount = optionArray.size
        // Long option lists get a searchable dialog, short ones a plain list dialog
        if(optionCount > 10){
            // For example, 12 options take this branch, while exactly 10 use the plain list below.
            val searchList = ArrayList<SearchItem>(optionCount)
            optionArray.forEachIndexed { index, s ->
                if(s == formItem.answer){
                    searchList.add(SearchItem(index, s, true))
                }else{
                    searchList.add(SearchItem(index, s))
                }
            }
            // The adapter's context must be an Activity, or this cast fails.
            val searchableDialog = SearchableDialog(adapter.context as Activity, searchList, formItem.hint)
            searchableDialog.setOnItemSelectedListener(object : ItemSelectedListener {
                override fun onItemSelected(position: Int, searchItem: SearchItem) {
                    // The position is used directly as an index into options to get both the
                    // stored index and the answer text.
                    item.setSelectedIndex(position)
                    formItem.setAnswer(options[position])
                    answerText.text = options[position]
                    // adapterPosition is read when the runnable runs, 100 ms after the selection.
                    Handler().postDelayed(Runnable { adapter.scrollToNext(adapterPosition) }, 100)
                }
            })
            answerText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Focus is cleared through the adapter before the dialog opens.
                    adapterB.clearFocus()
                    searchableDialog.show()
                }
            })
        }else{
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(adapter.context)
                .setTitle(formItem.hint)
                .setItems(optionArray,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // which is the tapped row, matching the order of optionArray and
                            // options.
                            item.setSelectedIndex(which)
                            formItem.setAnswer(options[which])
                            answerText.text = options[which]
                            Handler().postDelayed(Runnable { adapter.scrollToNext(adapterPosition) }, 100)
                        }
                    })
            answerText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    adapterB.clearFocus()
                    builder.show()
                }
            })
        }
    }

    override fun getNextButton(): View {
        return itemView.findViewById(PageFormViewIds.button_next)
    }

    override fun getPrevButton(): View {
        return itemView.findViewById(PageFormViewIds.button_previous)
    }

    override fun getSubmitButton(): View {
        return itemView.findViewById(PageFormViewIds.button_submit)
    }

    override fun getNavigationView(): View {
        return itemView.findViewById(PageFormViewIds.layout_navigation)
    }

    override fun onRelease() {
    }
}
