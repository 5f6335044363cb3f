package zuper.features.estimate_invoice_common.ui

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * Accepts an edit only if the whole text after the edit still matches the pattern.
 */
class DecimalInputFilter : InputFilter {
    private var maxDigits: Int
    private var maxDecimals = 0
    private var pattern: Pattern

    constructor(digits: Int = 100, decimalPoint: Int = 100) {

        this.maxDigits = digits
        this.maxDecimals = decimalPoint

        // Optional minus sign, up to maxDigits integer digits and up to maxDecimals fraction digits
        val regex =
            "-?[0-9]{0," + (maxDigits) + "}+((\\.[0-9]{0," + maxDecimals + "})?)||(\\.)?"
        // The empty alternative and the lone "." alternative let the field be cleared or begin
        // with a point.
        pattern = Pattern.compile(regex)
    }



    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val sourceSubString = source.subSequence(start, end).toString()

        val destinationStart = dest.subSequence(0, dstart).toString()

        val destinationEnd = dest.subSequence(dend, dest.length).toString()
        // Builds the text as it would be after the edit. For example, dest "12.5" with "3"
        // inserted at 4 gives "12.53", which is rejected when decimalPoint is 1.
        val finalString = destinationStart + sourceSubString + destinationEnd

        // Reject the edit when the resulting text is not a valid number; null accepts it
        if (!pattern.matcher(finalString).matches())
            // An empty source is a deletion, and returning the deleted span keeps it. Otherwise ""
            // drops the inserted text.
            return if (TextUtils.isEmpty(source)) dest.subSequence(dstart, dend) else ""

        return null
    }
}
