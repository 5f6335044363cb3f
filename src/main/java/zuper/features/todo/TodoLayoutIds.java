package zuper.features.todo;

public final class TodoLayoutIds {

    /**
     * Constant expressions; other classes copy these values in when they compile.
     */
    public static final int layoutCompletedTodo=2130903089;

    public static final int layoutTodoListing=2130903090;

    public static final int layoutTodoDetail=2130903091;

    public static final int layoutTodoItem=2130903092;

    public static final int todoPriorities = R.array.todo_priorities;
    public static final int todoPriorityConstants = R.array.todo_priority_constants;
    public static final int todoTags = R.array.todo_tags;
    public static final int todoTagConstants = R.array.todo_tag_constants;
}
