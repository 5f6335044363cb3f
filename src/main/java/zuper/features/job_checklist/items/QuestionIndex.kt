/*
 * An extension that the view holders here call after binding, replacing the title with the
 * question numbered by the row's place among the visible items.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.viewholder.FormViewHolder

fun FormViewHolder.setQuestionWithIndex() {
    // Position 0 shows as 1, and hiding earlier items shifts the numbers because only visibleItems
    // is counted; required items get the spanned form.
    if (adapter.visibleItems[adapterPosition].isRequired()) {
        titleView?.text = QuestionFormatter.formatRequiredQuestion(
            adapter.visibleItems[adapterPosition].question,
            (adapterPosition + 1)
        )
    } else {
        titleView?.text = QuestionFormatter.formatQuestion(
            adapter.visibleItems[adapterPosition].question,
            (adapterPosition + 1)
        )
    }
}
