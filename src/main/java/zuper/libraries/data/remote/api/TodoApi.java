package zuper.libraries.data.remote.api;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import zuper.libraries.data.model.todo.Todo;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.todo.TodoItemWrapper;
import zuper.libraries.data.remote.todo.TodoRequestWrapper;
import zuper.libraries.data.remote.todo.TodoUid;

public interface TodoApi {
    /**
     * Paging and the completion filter go out as query parameters, so page 2, count 20 and true
     * yield ?page=2&count=20&filter.is_completed=true.
     */
    @GET("api/misc/todo")
    Single<ApiResponse<List<Todo>>> listTodos(@Query("page") int page,
                                           @Query("count") int count,
                                           @Query("filter.is_completed") boolean isCompleted);

    @POST("api/misc/todo")
    Single<ApiResponse> createTodo(@Body TodoRequestWrapper todoRequestWrapper);

    @PUT("api/misc/todo/{todo_id}")
    Single<ApiResponse<TodoUid>> updateTodo(@Path("todo_id") String todoUid, @Body TodoItemWrapper request);

    @DELETE("api/misc/todo/{todo_id}")
    Single<ApiResponse> deleteTodo(@Path("todo_id") String todoUid);

}
