/*
 * Turns a question and its number into title text: plain for optional questions, and with a
 * highlighted trailing asterisk for required ones.
 */
package zuper.features.job_checklist.items

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.miririo.util.multipageformadapter.adapter.FormAdapter

object QuestionFormatter {

    fun formatQuestion(question: String, i: Int): String = "$i. $question"

    /**
     * For example, "Name" with 3 gives "3. Name *"; the prefix is 7 characters long, so the
     * highlight covers positions 7 to 9, which are the space and the asterisk.
     */
    fun formatRequiredQuestion(question: String, i: Int): SpannableStringBuilder {
        val formattedQuestion = formatQuestion(question, i)
        val span = SpannableStringBuilder("$formattedQuestion *")
        span.setSpan(
            FormAdapter.HIGHLIGHT_SPAN,
            formattedQuestion.length,
            formattedQuestion.length + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return span
    }

}
