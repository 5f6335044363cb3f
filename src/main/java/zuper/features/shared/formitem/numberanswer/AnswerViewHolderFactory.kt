/*
 * Builds number-answer view holders for the form adapter. It inflates LayoutIds.itemNumberAnswer
 * into a LookupFooterBase binding and wraps the binding in an AnswerViewHolder. Every holder it
 * creates reports taps to the one listener passed to this factory.
 */
package zuper.features.shared.formitem.numberanswer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.LookupFooterBase

class AnswerViewHolderFactory(private val callback: AnswerListener) : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // attachToParent is false, so the inflated view is not added to parent here.
        val binding: LookupFooterBase = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.itemNumberAnswer, parent, false)
        return AnswerViewHolder(binding, adapter, callback)
    }
}
