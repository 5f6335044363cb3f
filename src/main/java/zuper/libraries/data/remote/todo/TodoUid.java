package zuper.libraries.data.remote.todo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response data of updateTodo, carrying the updated item's uid.
 */
public class TodoUid {
    @SerializedName("todo_uid")
    @Expose
    public String todoUid;

    public String getTodoUid() {
        return todoUid;
    }
}
