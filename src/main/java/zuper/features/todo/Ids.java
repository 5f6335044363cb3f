package zuper.features.todo;

/**
 * View and menu item ids of the to-do screens.
 */
public final class Ids {
    public static final int actionButton = R.id.todo_action_button;
    public static final int action_completed_todos = R.id.action_completed_todos;
    public static final int amountDueLayout = R.id.amount_due_layout;
    public static final int amountInput = R.id.amount_input;
    public static final int amountLayout = R.id.amount_layout;
    public static final int button = R.id.todo_button;
    public static final int buttonDismiss = R.id.button_dismiss;
    public static final int buttonDone = R.id.button_done;
    public static final int cardView = R.id.todo_card_view;
    /**
     * Same value as locationInput, so a lookup by customerPicker returns the location input view.
     */
    public static final int customerPicker = R.id.location_input;
    public static final int dateText = R.id.todo_date_text;
    public static final int deleteTodo = R.id.todo_action_button;
    public static final int detailFooter = R.id.detail_footer;
    public static final int detailHeader = R.id.detail_header;
    public static final int detailIcon = R.id.detail_icon;
    public static final int detailStatus = R.id.detail_status;
    public static final int detailStatusIcon = R.id.detail_status_icon;
    public static final int dropdownOne = R.id.dropdown_one;
    public static final int dropdownTwo = R.id.dropdown_two;
    public static final int dueDateLayout = R.id.due_date_layout;
    public static final int dueTimeLayout = R.id.due_time_layout;
    public static final int fab = R.id.todo_fab;
    public static final int fab_add_todo = R.id.todo_fab;
    public static final int itemCheckBox = R.id.item_check_box;
    public static final int itemContainer = R.id.item_container;
    public static final int itemDivider = R.id.item_divider;
    public static final int itemIcon = R.id.item_icon;
    public static final int itemSubtitle = R.id.item_subtitle;
    public static final int itemTitle = R.id.item_title;
    /**
     * Same value as notesInput, so jobPicker and notesInput name one view.
     */
    public static final int jobPicker = R.id.notes_input;
    public static final int locationInput = R.id.location_input;
    public static final int loginViewsBarrier = R.id.login_views_barrier;
    public static final int manualTimeLayout = R.id.manual_time_layout;
    public static final int notesInput = R.id.notes_input;
    public static final int notesLayout = R.id.notes_layout;
    public static final int picker = R.id.todo_picker;
    public static final int recyclerView = R.id.todo_recycler_view;
    public static final int scrollView = R.id.todo_scroll_view;
    /**
     * Same value as itemContainer, so anything wired through showMenu lands on the item container
     * view.
     */
    public static final int showMenu = R.id.item_container;
    public static final int submit = R.id.todo_button;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int tagInput = R.id.tag_input;
    /**
     * textTagLink and detailFooter hold one id, so they name the same view in any layout.
     */
    public static final int textTagLink = R.id.detail_footer;
    public static final int titleInput = R.id.title_input;
    public static final int titleLayout = R.id.title_layout;
    public static final int todoRecyclerView = R.id.todo_recycler_view;
    /**
     * Same value as itemCheckBox, so toggleCompleted and the check box are one view.
     */
    public static final int toggleCompleted = R.id.item_check_box;
    public static final int toolbar = R.id.todo_toolbar;
}
