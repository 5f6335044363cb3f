/*
 * Sends a new to-do to the repository on an IO thread and reports the outcome on the main thread
 * through a LiveData of Resource states. Each saveTodo call emits loading when the subscription
 * starts, then one terminal state: success, error or offline error. The subscription is added to
 * the base class's disposables.
 */
package zuper.features.todo.newtodo

import io.reactivex.disposables.Disposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.todo.TodoRequestWrapper
import zuper.libraries.data.repository.todo.TodoRepository
import zuper.libraries.data.resource2.Resource

class AddTodoViewModel(private val todoRepository: TodoRepository) : BaseViewModel() {

    private val resultLiveData = MutableLiveData<Resource<ApiResponse<*>>>()
    val resultLiveDataPublic: LiveData<Resource<ApiResponse<*>>>
        get() = resultLiveData

    fun saveTodo(todoRequest: TodoRequestWrapper) {
        todoRepository.createTodo(todoRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onError(e: Throwable) {
                        // A NoConnectivityException becomes the offline state so the screen can
                        // tell it apart; every other failure maps to a generic error with no data
                        // or message.
                        if (e is NoConnectivityException) {
                            resultLiveData.setValue(Resource.offlineError())
                        } else {
                            resultLiveData.setValue(Resource.error(null, null))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        resultLiveData.setValue(Resource.loading(null))
                    }

                    override fun onSuccess(genericResponse: ApiResponse<*>) {
                        // A response that arrives but is not flagged as a success is still an
                        // error, so success means the server accepted the to-do, not merely that
                        // the call completed.
                        if (genericResponse.isSuccess) {
                            resultLiveData.setValue(Resource.success(null))
                        } else {
                            resultLiveData.setValue(Resource.error(null, null))
                        }
                    }
                })
    }
}
