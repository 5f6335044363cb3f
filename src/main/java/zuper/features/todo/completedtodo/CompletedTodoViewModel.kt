/*
 * Holds state for a paged to-do list in three LiveData streams: the list pages, the result of
 * toggling completion, and delete outcomes, exposed read-only through getters. Each action starts
 * a repository Single on the io scheduler and delivers on the main thread, where LiveData setValue
 * is allowed. Each subscription is added to the inherited disposables. Results are wrapped in
 * Resource, separating success, empty, no-connectivity and other errors. toggleDone flips the item
 * before the request and flips it back on failure.
 */
package zuper.features.todo.completedtodo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.model.todo.Todo
import zuper.libraries.data.repository.todo.TodoRepository
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.todo.TodoItemWrapper
import zuper.libraries.data.remote.todo.TodoUid
import zuper.libraries.data.resource2.Resource

class CompletedTodoViewModel(private val todoRepository: TodoRepository) : BaseViewModel() {
    private val todoListLiveData: MutableLiveData<Resource<List<Todo>>> = MutableLiveData<Resource<List<Todo>>>()
    private val updateResultLiveData: MutableLiveData<Resource<ApiResponse<TodoUid>>> = MutableLiveData<Resource<ApiResponse<TodoUid>>>()
    private val errorMessageLiveData: MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    /**
     * Updated only from a successful non-empty page, where it takes the response's totalPages
     * value; it can be read from outside but is set only here.
     */
    var currentPage: Int = 0
        private set

    fun getErrorMessage(): LiveData<Resource<String>> {
        return errorMessageLiveData
    }

    fun getTodoList(): LiveData<Resource<List<Todo>>> {
        return todoListLiveData
    }

    fun getUpdateResult(): LiveData<Resource<ApiResponse<TodoUid>>> {
        return updateResultLiveData
    }

    /**
     * Posts only the outcome of the delete to the error-message stream, a success carrying the
     * deleted to-do's uid; the response body is not passed on.
     */
    fun deleteTodo(todoUid: String) {
        todoRepository.deleteTodo(todoUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                    }

                    override fun onSuccess(genericResponse: ApiResponse<*>) {
                        if (genericResponse.isSuccess) {
                            errorMessageLiveData.setValue(Resource.success<String>(todoUid))
                        } else {
                            errorMessageLiveData.setValue(Resource.error<String>(null, null))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // No-connectivity failures get their own offline resource; any other
                        // throwable becomes a generic error with no message.
                        if (e is NoConnectivityException) {
                            errorMessageLiveData.setValue(Resource.offlineError<String>())
                        } else {
                            errorMessageLiveData.setValue(Resource.error<String>(null, null))
                        }
                    }
                })
    }

    fun loadCompletedTodos(page: Int) {
        // Requests the given page; each posted resource is tagged with that page number so the
        // observer can tell a first load from an appended page.
        todoRepository.listTodos(page, 25, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<Todo>>> {
                    override fun onSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                        // Only the first page shows the loading state
                        if (page == 1) {
                            todoListLiveData.setValue(Resource.loadingWithCode<List<Todo>>(null, page))
                        }
                    }

                    override fun onSuccess(todoListApiResponse: ApiResponse<List<Todo>>) {
                        // A successful response with an empty list posts the empty state, as does
                        // any response whose isSuccess is false, so an unsuccessful page is not
                        // reported as an error here. Example: page 3 returning zero items posts
                        // emptyWithCode(null, 3) and leaves currentPage unchanged.
                        if (todoListApiResponse.isSuccess && !todoListApiResponse.data!!.isEmpty()) {
                            todoListLiveData.setValue(Resource.successWithCode<List<Todo>>(todoListApiResponse.data!!, page))
                            currentPage = todoListApiResponse.totalPages
                        } else {
                            todoListLiveData.setValue(Resource.emptyWithCode<List<Todo>>(null, page))
                        }
                    }

                    // Thrown errors, unlike unsuccessful responses, post an offline or generic
                    // error, still tagged with the page.
                    override fun onError(e: Throwable) {
                        if (e is NoConnectivityException) {
                            todoListLiveData.setValue(Resource.offlineErrorWithCode<List<Todo>>(page))
                        } else {
                            todoListLiveData.setValue(Resource.errorWithCode<List<Todo>>(null, null, page))
                        }
                    }
                })
    }

    fun toggleDone(todoEntity: Todo) {
        val todoItemWrapper = TodoItemWrapper()
        todoEntity.completed = !todoEntity.completed
        // The whole item, with the flipped flag, is wrapped and sent rather than just the flag.
        todoItemWrapper.todo = todoEntity
        todoRepository.updateTodo(todoEntity.todoUid, todoItemWrapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<TodoUid>> {
                    override fun onSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                    }

                    override fun onSuccess(genericResponse: ApiResponse<TodoUid>) {
                        // A response that is not a success reverts the toggled state and posts
                        // an error.
                        if (genericResponse.isSuccess) {
                            updateResultLiveData.setValue(Resource.success<ApiResponse<TodoUid>>(genericResponse))
                        } else {
                            todoEntity.completed = !todoEntity.completed
                            updateResultLiveData.setValue(Resource.error<ApiResponse<TodoUid>>(null, null))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Revert the state toggled before the request
                        todoEntity.completed = !todoEntity.completed
                        if (e is NoConnectivityException) {
                            updateResultLiveData.setValue(Resource.offlineError<ApiResponse<TodoUid>>())
                        } else {
                            updateResultLiveData.setValue(Resource.error<ApiResponse<TodoUid>>(null, null))
                        }
                    }
                })
    }

}
