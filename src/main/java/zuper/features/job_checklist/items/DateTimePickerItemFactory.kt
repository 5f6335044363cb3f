/*
 * Builds the date and time question row by inflating the date range layout and handing its root,
 * together with the adapter, to DateTimePickerViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.CheckListDateRangeBinding

class DateTimePickerItemFactory : ViewHolderFactory {
    /**
     * The parent only lends layout params here; the list attaches the view itself.
     */
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder =
        DateTimePickerViewHolder(
            CheckListDateRangeBinding.inflate(LayoutInflater.from(context), parent, false),
            adapter
        )
}
