package zuper.libraries.data.repository.todo;

import java.util.List;

import io.reactivex.Single;

import retrofit2.Retrofit;

import zuper.libraries.data.model.todo.Todo;
import zuper.libraries.data.remote.api.TodoApi;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.todo.TodoItemWrapper;
import zuper.libraries.data.remote.todo.TodoRequestWrapper;
import zuper.libraries.data.remote.todo.TodoUid;

public class TodoRepository {

    private TodoApi api;

    public TodoRepository(Retrofit retrofit) {
        this.api = retrofit.create(TodoApi.class);
    }


    public Single<ApiResponse> createTodo(TodoRequestWrapper todoRequestWrapper) {
        return api.createTodo(todoRequestWrapper);
    }

    /**
     * The uid goes to deleteTodo as given, with no null or empty check here.
     */
    public Single<ApiResponse> deleteTodo(String todoUid) {
        return api.deleteTodo(todoUid);
    }

    /**
     * The arguments go to listTodos unchanged and in the same order.
     */
    public Single<ApiResponse<List<Todo>>> listTodos(int todoType, int page, boolean includePastRecords) {
        return api.listTodos(todoType, page, includePastRecords);
    }

    /**
     * The uid and the wrapped item go as separate arguments, uid first.
     */
    public Single<ApiResponse<TodoUid>> updateTodo(String todoUid, TodoItemWrapper todoItemWrapper) {
        return api.updateTodo(todoUid, todoItemWrapper);
    }

}
