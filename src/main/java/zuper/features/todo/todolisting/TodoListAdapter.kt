/*
 * Backs a RecyclerView of to-dos, each row inflated from the item_todo layout and bound by
 * CompletedTodoViewHolder, which gets the click listener passed in. A ViewBinderHelper tracks each
 * row's swipe-reveal state by to-do uid and keeps at most one row open. The activity replaces the
 * list wholesale with setItems and removes single rows by position, found through indexOf.
 */
package zuper.features.todo.todolisting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import zuper.features.todo.Layouts
import zuper.features.todo.completedtodo.CompletedTodoListener
import zuper.features.todo.completedtodo.CompletedTodoViewHolder
import zuper.features.todo.j.ItemTodoBinding
import zuper.libraries.data.model.todo.Todo

class TodoListAdapter(private val currentUserUid: String,
                      private val requestManager: RequestManager,
                      private val todoClickListener: CompletedTodoListener)
    : RecyclerView.Adapter<CompletedTodoViewHolder>() {

    private val swipeHelper: ViewBinderHelper

    private var items: MutableList<Todo?> = ArrayList()

    init {
        swipeHelper = ViewBinderHelper()
        swipeHelper.setOpenOnlyOne(true)
    }

    fun setItems(list: List<Todo>?) {
        items = ArrayList()
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns -1 when no entry matches; a null entry's uid reads as null, so a null argument
     * matches the first null entry or the first to-do with a null uid.
     */
    fun indexOf(todoUid: String?): Int = items.indexOfFirst { it?.todoUid == todoUid }

    override fun onBindViewHolder(todoItemViewHolder: CompletedTodoViewHolder, i: Int) {
        if (items[i] != null) {
            // The to-do uid, not the position, is the key the helper stores this row's swipe state
            // under.
            swipeHelper.bind(todoItemViewHolder.binding.swipeLayout, items[i]!!.todoUid)
            todoItemViewHolder.bind(items[i]!!, requestManager, currentUserUid)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CompletedTodoViewHolder {
        val binding = DataBindingUtil.inflate<ItemTodoBinding>(
                LayoutInflater.from(parent.context),
                Layouts.item_todo,
                parent,
                false)
        return CompletedTodoViewHolder(binding, todoClickListener)
    }

    fun removeItem(i: Int) {
        items.removeAt(i)
        // Only this row is announced as removed, so later rows shift down by one position without
        // a full rebind.
        notifyItemRemoved(i)
    }
}
