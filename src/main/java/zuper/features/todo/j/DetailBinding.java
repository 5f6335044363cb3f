/*
 * Holds the to-do detail sheet's views as public final fields, each set once in the constructor,
 * so callers reach views directly without looking them up by id. The to-do is kept in the
 * protected mTaskDetails field. How a to-do reaches the views is left to the subclass that
 * implements setTaskDetails.
 */
package zuper.features.todo.j;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.data.model.todo.Todo;

/**
 * Binding for the to-do detail sheet. The bound to-do drives the title, description, due date and
 * which of the complete and reopen buttons shows.
 */
public abstract class DetailBinding extends ViewDataBinding {
    @NonNull public final MaterialButton completeButton;
    @NonNull public final MaterialButton reopenButton;
    @NonNull public final ImageView imageTag;
    @NonNull public final ImageView dueDateIcon;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView textTagLink;
    @NonNull public final TextView descriptionLabel;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView textTodoPriority;
    @NonNull public final TextView dueDateText;
    @NonNull public final TextView textTodoCreatedBy;
    @NonNull public final TextView titleText;

    /**
     * Protected so the implementing subclass can store the to-do here; the to-do binding ids list
     * it as BR.taskDetails.
     */
    @Bindable protected Todo mTaskDetails;

    /**
     * Each view argument is stored in the field of the same name, so the argument order must match
     * the parameter list exactly.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton completeButton, MaterialButton reopenButton, ImageView imageTag,
            ImageView dueDateIcon, ImageView statusIcon, TextView textTagLink,
            TextView descriptionLabel, TextView descriptionText, TextView textTodoPriority,
            TextView dueDateText, TextView textTodoCreatedBy, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeButton = completeButton;
        this.reopenButton = reopenButton;
        this.imageTag = imageTag;
        this.dueDateIcon = dueDateIcon;
        this.statusIcon = statusIcon;
        this.textTagLink = textTagLink;
        this.descriptionLabel = descriptionLabel;
        this.descriptionText = descriptionText;
        this.textTodoPriority = textTodoPriority;
        this.dueDateText = dueDateText;
        this.textTodoCreatedBy = textTodoCreatedBy;
        this.titleText = titleText;
    }

    /**
     * Callers bind a to-do through this abstract method.
     */
    public abstract void setTaskDetails(Todo taskDetails);
}
