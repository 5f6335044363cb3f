package zuper.features.todo.newtodo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import l.a.r_2
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.todo.TodoRequestWrapper
import zuper.libraries.data.repository.todo.SearchService
import zuper.libraries.data.resource2.Resource

class AddTodoViewModel(private val todoRepository: SearchService) : BaseViewModel() {

    private val resultLiveData = MutableLiveData<Resource<ApiResponse<*>>>()
    val resultLiveDataPublic: LiveData<Resource<ApiResponse<*>>>
        get() = resultLiveData

    fun saveTodo(todoRequest: TodoRequestWrapper) {
        todoRepository.search(todoRequest)
                .q(l.a.b0.a.b())
                .l(l.a.u.b.a.a())
                .a(object : r_2<ApiResponse<*>> {
                    override fun a(e: Throwable) {
                        // Only a missing connection is told apart; every other failure maps to the
                        // same generic error.
                        if (e is NoConnectivityException) {
                            resultLiveData.o(Resource.offlineError())
                        } else {
                            resultLiveData.o(Resource.error(null, null))
                        }
                    }

                    override fun b(d: l.a.v.b) {
                        disposables.b(d)
                        // Loading is published once the request's subscription handle is received,
                        // before any result.
                        resultLiveData.o(Resource.loading(null))
                    }

                    override fun onSuccess(genericResponse: ApiResponse<*>) {
                        // A response that arrives but reports failure is shown exactly like a
                        // thrown error.
                        if (genericResponse.isSuccess) {
                            resultLiveData.o(Resource.success(null))
                        } else {
                            resultLiveData.o(Resource.error(null, null))
                        }
                    }
                })
    }
}
