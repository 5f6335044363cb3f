/*
 * Builds TextAnswerViewHolder instances for the form adapter, inflating the text answer layout and
 * giving every holder the same click callback.
 */
package zuper.features.shared.form.text

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.ListFooterBase

class TextAnswerViewHolderFactory(private val callback:FormItemClickListener) : ViewHolderFactory {
    override fun create(
        context: Context,
        parent: ViewGroup,
        adapter: FormAdapter
    ): FormViewHolder {
        // attachToParent is false because the adapter's list attaches the view itself; the
        // inflated layout must produce a ListFooterBase binding.
        val binding: ListFooterBase = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.item_text_answer, parent, false)
        return TextAnswerViewHolder(binding, adapter,callback)
    }
}
