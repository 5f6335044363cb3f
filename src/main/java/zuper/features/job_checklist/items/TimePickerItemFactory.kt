/*
 * Builds the time question row by inflating the checklist date layout and handing its root,
 * together with the adapter, to TimePickerViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.ChecklistDateBinding

class TimePickerItemFactory : ViewHolderFactory {
    /**
     * Passing the parent with false gives the view layout params without attaching it, since the
     * list attaches the view itself.
     */
    override fun create(
        context: Context,
        parent: ViewGroup,
        adapter: FormAdapter
    ): FormViewHolder = TimePickerViewHolder(
        ChecklistDateBinding.inflate(LayoutInflater.from(context), parent, false),
        adapter
    )
}
