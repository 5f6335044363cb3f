package zuper.features.todo;

/**
 * Layout resource ids of the to-do screens. Each layout stands under the names its callers use.
 */
public final class Layouts {
    public static final int activityCompletedTodo = R.layout.activity_completed_todo;
    public static final int todoStates = R.layout.activity_completed_todo;
    public static final int activity_todo_listing = R.layout.activity_todo_listing;
    public static final int todoRefresh = R.layout.activity_todo_listing;
    public static final int todoDetailFragment = R.layout.bottom_sheet_todo_detail_fragment;
    public static final int itemTodo = R.layout.item_todo_activity_todo_listing;
    public static final int item_todo = R.layout.item_todo_activity_todo_listing;
    public static final int newTodo = R.layout.activity_new_todo;
    public static final int dropdownItem = R.layout.item_todo_dropdown;
}
