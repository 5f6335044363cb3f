package zuper.libraries.data.remote.todo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.model.todo.Todo;

public class TodoItemWrapper {
    @SerializedName("todo")
    @Expose
    public Todo todo;

    public void setTodo(Todo todo) {
        this.todo = todo;
    }
}
