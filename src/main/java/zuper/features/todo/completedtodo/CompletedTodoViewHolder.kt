/*
 * Renders one to-do row and forwards its clicks. bind stores the item, locks swiping for anyone
 * but the creator, and sets the title, strike-through and checkbox from the completed flag. It
 * also shows the due date coloured by whether it has passed and tints the priority bar. The row,
 * the delete button and the checkbox all route to onClick, which picks the listener callback by
 * view id and passes the stored item with the row's adapter position.
 */
package zuper.features.todo.completedtodo

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import app.loadmore.ItemViewHolder
import com.bumptech.glide.RequestManager
import java.text.ParseException
import java.util.Date
import zuper.features.todo.Colors
import zuper.features.todo.Ids
import zuper.features.todo.j.ItemTodoBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.companyprefs.User
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.data_room.util.DateUtils2

class CompletedTodoViewHolder(val binding: ItemTodoBinding, private val todoClickListener: CompletedTodoListener) : ItemViewHolder(binding.root), View.OnClickListener {

    /**
     * Set by bind; a click that arrives before the first bind would read an uninitialized lateinit
     * and throw.
     */
    private lateinit var todoEntity: Todo

    init {
        binding.layoutTodo.setOnClickListener(this)
        binding.buttonDelete.setOnClickListener(this)
        binding.checkBox.setOnClickListener(this)
    }

    fun bind(todoEntity: Todo, requestManager: RequestManager?, currentUserUid: String) {
        this.todoEntity = todoEntity
        val createdBy: User = todoEntity.createdBy
        // Only the creator can swipe the item open
        if (createdBy.userUid == currentUserUid) {
            binding.swipeLayout.setLockDrag(false)
        } else {
            binding.swipeLayout.setLockDrag(true)
        }
        // The empty-string branch overwrites a title left from a previously bound item.
        if (todoEntity.title != null) {
            binding.textTodoTitle.setText(todoEntity.title)
        } else {
            binding.textTodoTitle.setText("")
        }
        // The text is only set for a non-null date; the visibility logic below decides whether it
        // is shown at all.
        if (todoEntity.dueDate != null) {
            binding.textTodoDate.setText(AppDateTimeUtils.toDisplayDateTime(todoEntity.dueDate))
        }
        // Removing the strike-through flag in the other branch clears the strike-through a recycled
        // view may carry from an earlier item.
        if (todoEntity.completed != null && todoEntity.completed) {
            binding.textTodoTitle.setPaintFlags(binding.textTodoTitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.checkBox.setChecked(true)
        } else {
            binding.checkBox.setChecked(false)
            binding.textTodoTitle.setPaintFlags(binding.textTodoTitle.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
        // Example: a due date one hour before now parses to an earlier time and takes the overdue
        // colour; a date that fails to parse hides both the text and the icon, just as an empty
        // one does.
        if (!TextUtils.isEmpty(todoEntity.dueDate)) {
            try {
                val date: Date = DateUtils2.utcIsoFormat.parse(todoEntity.dueDate)
                if (date.time < Date().time) {
                    binding.textTodoDate.setTextColor(binding.root.getContext().getResources().getColor(Colors.dueDateOverdue))
                } else {
                    binding.textTodoDate.setTextColor(binding.root.getContext().getResources().getColor(Colors.dueDateUpcoming))
                }
                binding.textTodoDate.setVisibility(View.VISIBLE)
                binding.imageDueDate.setVisibility(View.VISIBLE)
            } catch (e: ParseException) {
                binding.textTodoDate.setVisibility(View.GONE)
                binding.imageDueDate.setVisibility(View.GONE)
            }
        } else {
            binding.textTodoDate.setVisibility(View.GONE)
            binding.imageDueDate.setVisibility(View.GONE)
        }
        binding.viewPriority.setBackgroundColor(AppUtils.getPriorityColor(binding.buttonDelete.getContext(), todoEntity.priority))
    }

    /**
     * A view whose id matches none of the three checked ids falls through without any callback.
     */
    override fun onClick(v: View) {
        val id: Int = v.getId()
        if (id == Ids.showMenu) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
            // removed or laid out, and that value is passed on unchanged.
            todoClickListener.onShowMenu(todoEntity, getAdapterPosition())
        } else if (id == Ids.toggleCompleted) {
            todoClickListener.onToggleCompleted(todoEntity, getAdapterPosition())
        } else if (id == Ids.deleteTodo) {
            todoClickListener.onDeleteTodo(todoEntity, getAdapterPosition())
        }
    }

}
