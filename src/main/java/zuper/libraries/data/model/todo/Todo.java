package zuper.libraries.data.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.companyprefs.User;

public class Todo implements Parcelable {

    @Expose
    @SerializedName("_id")
    public String recordId;
    @Expose
    @SerializedName("todo_uid")
    public String todoUid;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("due_date")
    public String dueDate;
    @Expose
    @SerializedName("tagged_to")
    public TaggedTo taggedTo;
    @Expose
    @SerializedName("priority")
    public String priority;
    @Expose
    @SerializedName("created_by")
    public User createdBy;
    @Expose
    @SerializedName("assigned_to")
    public User assignedTo;
    /**
     * This is boxed, so a missing key leaves null. The completed field below works the same way,
     * so getCompleted can return null to callers that unbox it.
     */
    @Expose
    @SerializedName("is_deleted")
    public Boolean deleted;
    @Expose
    @SerializedName("is_completed")
    public Boolean completed;
    @Expose
    @SerializedName("completed_by")
    public User completedBy;
    @Expose
    @SerializedName("completed_at")
    public String completedAt;

    public User getAssignedTo() {
        return assignedTo;
    }

    public String getContent() {
        return content;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getPriority() {
        return priority;
    }

    public TaggedTo getTaggedTo() {
        return taggedTo;
    }

    public String getTitle() {
        return title;
    }

    public String getTodoUid() {
        return todoUid;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Todo() {
    }

    /**
     * readParcelable needs a class loader to find the stored class: User's loader serves all three
     * users, and TaggedTo's loader serves the tag.
     */
    protected Todo(Parcel in) {
        recordId = in.readString();
        todoUid = in.readString();
        assignedTo = in.readParcelable(User.class.getClassLoader());
        createdBy = in.readParcelable(User.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        dueDate = in.readString();
        priority = in.readString();
        // readValue pairs with writeValue and returns Object, which is why the cast is needed; a
        // null written there comes back as null.
        deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        completed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        taggedTo = in.readParcelable(TaggedTo.class.getClassLoader());
        completedBy = in.readParcelable(User.class.getClassLoader());
        completedAt = in.readString();
    }

    public static final Creator<Todo> CREATOR = new Creator<Todo>() {
        @Override
        public Todo createFromParcel(Parcel in) {
            return new Todo(in);
        }

        @Override
        public Todo[] newArray(int size) {
            return new Todo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(todoUid);
        // writeParcelable records the object's class name before its contents, so a null user or
        // tag is written as a marker and read back as null.
        dest.writeParcelable(assignedTo, flags);
        dest.writeParcelable(createdBy, flags);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(dueDate);
        dest.writeString(priority);
        // writeValue tags each Boolean with its type, so null, true and false all survive the
        // round trip.
        dest.writeValue(deleted);
        dest.writeValue(completed);
        dest.writeParcelable(taggedTo, flags);
        dest.writeParcelable(completedBy, flags);
        dest.writeString(completedAt);
    }
}
