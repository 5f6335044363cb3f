package zuper.features.todo.todolisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.x
import l.a.r_2
import l.a.v.b
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.todo.TodoItemWrapper
import zuper.libraries.data.remote.todo.TodoUid
import zuper.libraries.data.repository.todo.SearchService
import zuper.libraries.data.resource2.Resource

/**
 * Exposes three one-shot results (list, update, delete) through the observe methods; every failure
 * is reduced to either offline or a generic error with no message.
 */
class TodoListingViewModel(
    private val todoRepository: SearchService,
    preferencesHelper: AppPreferences,
) : BaseViewModel() {

    private val todoListResult = x<Resource<List<Todo>>>()

    private val updateResult = x<Resource<ApiResponse<TodoUid>>>()

    private val deleteResult = x<Resource<String>>()

    /**
     * Kept free of duplicates by selectTodo and in insertion order.
     */
    private val selectedTodoIds = arrayListOf<String>()

    /**
     * Selecting an id that is already present does nothing, so each id appears once.
     */
    fun selectTodo(todoId: String) {
        if (selectedTodoIds.contains(todoId).not()) {
            selectedTodoIds.add(todoId)
        }

    }

    fun deleteTodo(todoId: String?) {
        todoRepository.lookup(todoId)
            .q(l.a.b0.a.b())
            .l(l.a.u.b.a.a())
            .a(object : r_2<ApiResponse<*>> {
                override fun b(d: b) {
                    disposables.b(d)
                }

                // A delete result carries no payload, and a response that is not success is
                // reported the same way as a thrown error.
                override fun onSuccess(genericResponse: ApiResponse<*>) {
                    if (genericResponse.isSuccess) {
                        deleteResult.o(Resource.success(null))
                    } else {
                        deleteResult.o(Resource.error(null, null))
                    }
                }

                override fun a(e: Throwable) {

                    // Only NoConnectivityException is told apart; any other throwable becomes a
                    // generic error.
                    if (e is NoConnectivityException) {
                        deleteResult.o(Resource.offlineError())
                    } else {
                        deleteResult.o(Resource.error(null, null))
                    }
                }
            })

    }

    fun observeDeleteResult(): LiveData<Resource<String>> = deleteResult

    fun loadTodos() {
        // A single call with the fixed arguments 1, 1000 and false; no further pages are
        // requested.
        todoRepository.listPage(1,1000,false).
        q(l.a.b0.a.b())
            .l(l.a.u.b.a.a())
            .a(object : r_2<ApiResponse<List<Todo>>> {
                override fun b(d: b) {
                    disposables.b(d)
                    // Loading is emitted as soon as the subscription is registered, so observers
                    // see it before success, empty or error.
                    todoListResult.o(Resource.loading(null))
                }

                override fun onSuccess(todoEntities: ApiResponse<List<Todo>>) {

                    // An empty list is reported as empty rather than as a success with no items.
                    if (todoEntities.data.isNotEmpty())
                        todoListResult.o(Resource.success(todoEntities.data))
                    else
                        todoListResult.o(Resource.empty(null))

                }

                override fun a(e: Throwable) {
                    t.a.a.b(e)
                    if (e is NoConnectivityException) {
                        todoListResult.o(Resource.offlineError())
                    } else {
                        todoListResult.o(Resource.error(null, null))
                    }
                }
            })

    }

    fun observeTodoList(): LiveData<Resource<List<Todo>>> = todoListResult

    fun observeUpdateResult(): LiveData<Resource<ApiResponse<TodoUid>>> = updateResult

    fun toggleTodoDone(todoEntity: Todo) {

        val requestBody = TodoItemWrapper()
        // The entity is flipped in place before the request, so the caller's object shows the new
        // state at once and the flipped value is what gets sent.
        todoEntity.completed = todoEntity.completed.not()
        requestBody.todo = todoEntity
        todoRepository.filter(todoEntity.getTodoUid(), requestBody)
            .q(l.a.b0.a.b())
            .l(l.a.u.b.a.a())
            .a(object : r_2<ApiResponse<TodoUid>> {
                override fun b(d: b) {
                    disposables.b(d)
                }

                override fun onSuccess(genericResponse: ApiResponse<TodoUid>) {
                    // Only a success response is emitted; any other response emits nothing.
                    if (genericResponse.isSuccess) {
                        updateResult.o(Resource.success(genericResponse))
                    }
                }

                override fun a(e: Throwable) {
                    // Undo the early flip so the entity returns to its value from before the call.
                    todoEntity.completed = todoEntity.completed.not()
                    if (e is NoConnectivityException) {
                        updateResult.o(Resource.offlineError())
                    } else {
                        updateResult.o(Resource.error(null, null))
                    }
                }

            })
    }

}
