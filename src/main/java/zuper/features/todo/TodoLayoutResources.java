package zuper.features.todo;

/**
 * Layout resource ids of the to-do layouts that have data bindings.
 */
public final class TodoLayoutResources {
    public static final int activityCompletedTodo = R.layout.activity_completed_todo;
    public static final int activityTodoListing = R.layout.activity_todo_listing;
    public static final int bottomSheetTodoDetailFragment = R.layout.bottom_sheet_todo_detail_fragment;
    public static final int itemTodoActivityTodoListing = R.layout.item_todo_activity_todo_listing;
}
