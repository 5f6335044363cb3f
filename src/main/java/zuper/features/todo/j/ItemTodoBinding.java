/*
 * Holds the views of one to-do row as public final fields. A concrete subclass hands them in, and
 * they are stored once after ViewDataBinding's constructor has run. No bindable variable is
 * declared, so whoever holds the binding fills the title, date and check box and wires the delete
 * button.
 */
package zuper.features.todo.j;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Binding for a to-do row: a swipe layout holding the row (check box, title, due date, priority
 * strip) and the delete button behind it.
 */
public abstract class ItemTodoBinding extends ViewDataBinding {
    @NonNull public final ImageButton buttonDelete;
    @NonNull public final CheckBox checkBox;
    @NonNull public final FrameLayout layoutTodo;
    @NonNull public final ImageView imageDueDate;
    @NonNull public final View viewPriority;
    @NonNull public final SwipeRevealLayout swipeLayout;
    @NonNull public final TextView textTodoDate;
    @NonNull public final TextView textTodoTitle;

    protected ItemTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonDelete, CheckBox checkBox, FrameLayout layoutTodo,
            ImageView imageDueDate, View viewPriority, SwipeRevealLayout swipeLayout,
            TextView textTodoDate, TextView textTodoTitle) {
        // The super call must come first; _localFieldCount tells ViewDataBinding how many
        // observable fields this layout listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDelete = buttonDelete;
        this.checkBox = checkBox;
        this.layoutTodo = layoutTodo;
        this.imageDueDate = imageDueDate;
        this.viewPriority = viewPriority;
        this.swipeLayout = swipeLayout;
        this.textTodoDate = textTodoDate;
        this.textTodoTitle = textTodoTitle;
    }
}
