package zuper.libraries.data.remote.todo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodoRequestWrapper {
    @SerializedName("todo")
    @Expose
    public TodoRequest todo;

    public void setTodo(TodoRequest todo) {
        this.todo = todo;
    }
}
