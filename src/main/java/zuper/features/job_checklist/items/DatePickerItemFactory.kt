/*
 * Builds the date question row by inflating the date picker layout and passing its root, together
 * with the adapter, to DatePickerViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.CheckListDatePickerBinding

class DatePickerItemFactory : ViewHolderFactory {
    /**
     * The parent only provides layout params here, and the false flag leaves adding the view to
     * the list.
     */
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder =
        DatePickerViewHolder(
            CheckListDatePickerBinding.inflate(LayoutInflater.from(context), parent, false),
            adapter
        )
}
