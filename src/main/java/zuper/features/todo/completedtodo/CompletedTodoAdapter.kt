package zuper.features.todo.completedtodo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import com.bumptech.glide.RequestManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import zuper.features.todo.Layouts
import zuper.features.todo.j.ItemTodoBinding
import zuper.libraries.data.model.todo.Todo

class CompletedTodoAdapter(
        private val currentUserUid: String,
        private val requestManager: RequestManager,
        private val todoClickListener: CompletedTodoListener
) : LoadMoreAdapter<Todo>() {
    private val swipeRevealViewBinder: ViewBinderHelper

    init {
        swipeRevealViewBinder = ViewBinderHelper()
        // At most one row can be swiped open at a time; opening another closes the one open
        // before.
        swipeRevealViewBinder.setOpenOnlyOne(true)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemTodoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), Layouts.itemTodo, parent, false)
        return CompletedTodoViewHolder(binding, todoClickListener)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val todoViewHolder = holder as CompletedTodoViewHolder
        if (items[position] != null) {
            swipeRevealViewBinder.bind(todoViewHolder.binding.swipeLayout, (items[position] as Todo).todoUid)
            todoViewHolder.bind(items[position] as Todo, requestManager, currentUserUid)
        }
    }
}
