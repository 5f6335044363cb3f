package zuper.features.todo;

/**
 * Colour resource ids of the to-do screens.
 */
public final class Colors {
    public static final int dueDateOverdue = R.color.todo_due_date_overdue;
    public static final int dueDateUpcoming = R.color.todo_due_date_upcoming;
}
