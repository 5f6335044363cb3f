package zuper.features.todo.todolisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.todo.TodoItemWrapper
import zuper.libraries.data.remote.todo.TodoUid
import zuper.libraries.data.repository.todo.TodoRepository
import zuper.libraries.data.resource2.Resource

class TodoListingViewModel(
    private val todoRepository: TodoRepository,
    preferencesHelper: AppPreferences,
) : BaseViewModel() {

    /**
     * Listing state: loading on subscribe, then success with the list, empty, offline error or
     * error.
     */
    private val todoListResult = MutableLiveData<Resource<List<Todo>>>()

    /**
     * On success this holds the whole update response, so observers can read the returned uid from
     * it.
     */
    private val updateResult = MutableLiveData<Resource<ApiResponse<TodoUid>>>()

    private val deleteResult = MutableLiveData<Resource<String>>()

    /**
     * Ids in the order they were selected; selectTodo keeps each id at most once.
     */
    private val selectedTodoIds = arrayListOf<String>()

    fun selectTodo(todoId: String) {
        // A linear contains check keeps duplicates out, so selecting the same id twice leaves the
        // list unchanged.
        if (selectedTodoIds.contains(todoId).not()) {
            selectedTodoIds.add(todoId)
        }

    }

    fun deleteTodo(todoId: String?) {
        todoRepository.deleteTodo(todoId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<*>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // A delete result carries the deleted to-do's uid, and a response that is not
                // success is reported the same way as a thrown error.
                override fun onSuccess(genericResponse: ApiResponse<*>) {
                    if (genericResponse.isSuccess) {
                        deleteResult.setValue(Resource.success(todoId))
                    } else {
                        deleteResult.setValue(Resource.error(null, null))
                    }
                }

                override fun onError(e: Throwable) {

                    // Offline failures get their own Resource, so observers can tell them apart
                    // from other errors.
                    if (e is NoConnectivityException) {
                        deleteResult.setValue(Resource.offlineError())
                    } else {
                        deleteResult.setValue(Resource.error(null, null))
                    }
                }
            })

    }

    fun observeDeleteResult(): LiveData<Resource<String>> = deleteResult

    fun loadTodos() {
        // The arguments are fixed, so each call repeats the same request and replaces the whole
        // listing.
        todoRepository.listTodos(1,1000,false).
        subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<Todo>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // Loading is emitted inside onSubscribe, so observers see it before the
                    // request runs, on every reload.
                    todoListResult.setValue(Resource.loading(null))
                }

                override fun onSuccess(todoEntities: ApiResponse<List<Todo>>) {

                    // An empty data list maps to Resource.empty rather than success, giving
                    // observers a separate no-items state.
                    if (todoEntities.data.isNotEmpty())
                        todoListResult.setValue(Resource.success(todoEntities.data))
                    else
                        todoListResult.setValue(Resource.empty(null))

                }

                override fun onError(e: Throwable) {
                    // Listing errors are logged, unlike delete and update errors.
                    timber.log.Timber.e(e)
                    if (e is NoConnectivityException) {
                        todoListResult.setValue(Resource.offlineError())
                    } else {
                        todoListResult.setValue(Resource.error(null, null))
                    }
                }
            })

    }

    fun observeTodoList(): LiveData<Resource<List<Todo>>> = todoListResult

    fun observeUpdateResult(): LiveData<Resource<ApiResponse<TodoUid>>> = updateResult

    fun toggleTodoDone(todoEntity: Todo) {

        val requestBody = TodoItemWrapper()
        // The flip happens on the passed object before the request, so the body carries the new
        // value; e.g. completed false is sent as true.
        todoEntity.completed = todoEntity.completed.not()
        requestBody.todo = todoEntity
        todoRepository.updateTodo(todoEntity.getTodoUid(), requestBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<TodoUid>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(genericResponse: ApiResponse<TodoUid>) {
                    // A success response is emitted as success; any other response undoes the
                    // early flip and is reported as a generic error.
                    if (genericResponse.isSuccess) {
                        updateResult.setValue(Resource.success(genericResponse))
                    } else {
                        todoEntity.completed = todoEntity.completed.not()
                        updateResult.setValue(Resource.error(null, null))
                    }
                }

                override fun onError(e: Throwable) {
                    // Flipping back restores the value held before the toggle, e.g. true returns
                    // to false, for offline and other errors alike.
                    todoEntity.completed = todoEntity.completed.not()
                    if (e is NoConnectivityException) {
                        updateResult.setValue(Resource.offlineError())
                    } else {
                        updateResult.setValue(Resource.error(null, null))
                    }
                }

            })
    }

}
