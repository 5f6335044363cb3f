package zuper.features.todo.completedtodo

import zuper.libraries.data.model.todo.Todo

interface CompletedTodoListener {
    /**
     * Called to show the options for a [Todo]
     */
    fun onShowMenu(todo: Todo?, position: Int)

    /**
     * Called when an todo is marked as done
     */
    fun onToggleCompleted(todo: Todo?, position: Int)

    /**
     * Called when user delete todo
     */
    fun onDeleteTodo(todo: Todo?, position: Int)
}
