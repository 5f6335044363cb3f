package zuper.features.todo;

public final class TodoStyleIds {

    /**
     * Inlined by the compiler into every user; edits require recompiling them.
     */
    public static final int styleValue=2131623971;

    public static final int menu_todo_listing = R.menu.menu_todo_listing;
}
