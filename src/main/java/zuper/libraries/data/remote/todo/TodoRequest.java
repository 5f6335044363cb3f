package zuper.libraries.data.remote.todo;

import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.model.todo.TaggedTo;

public class TodoRequest {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("due_date")
    public String dueDate;
    /**
     * Unlike the other fields, this one has no setter; callers assign the public field directly.
     */
    @SerializedName("assigned_to")
    public String assignedTo;
    @SerializedName("priority")
    public String priority;
    @SerializedName("tagged_to")
    public TaggedTo taggedTo;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setTaggedTo(TaggedTo taggedTo) {
        this.taggedTo = taggedTo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
