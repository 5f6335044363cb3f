/*
 * Exposes the checklist screen's layout resource ids as int constants that copy R.layout values
 * one to one.
 */
package zuper.features.job_checklist;

/**
 * Layouts of the checklist screen and its item kinds.
 */
public final class ChecklistLayouts {
  public static final int ACTIVITY_CHECK_LIST = R.layout.activity_check_list;
  public static final int CHECK_LIST_DATE_PICKER = R.layout.check_list_date_picker;
  public static final int CHECK_LIST_DATE_RANGE = R.layout.check_list_date_range;
  public static final int CHECK_LIST_HEADER = R.layout.check_list_header;
  public static final int CHECK_LIST_ITEM = R.layout.check_list_item;
  /**
   * The names switch to camelCase here, but each one still holds the R.layout id of matching name.
   * checklistInputLast and checklistTextAlt are separate layouts, not aliases of checklistInput
   * and checklistText.
   */
  public static final int checklistDate = R.layout.checklist_date;
  public static final int checklistInput = R.layout.checklist_input;
  public static final int checklistInputLast = R.layout.checklist_input_last;
  public static final int checklistOptionInput = R.layout.checklist_option_input;
  public static final int checklistText = R.layout.checklist_text;
  public static final int checklistTextAlt = R.layout.checklist_text_alt;
}
