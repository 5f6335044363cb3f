/*
 * Maps names used by the checklist code to R.id view ids. Most names match their id, but several
 * point at ids with quite different resource names, and some ids appear under two names.
 */
package zuper.features.job_checklist;

/**
 * View ids of the checklist layouts.
 */
public final class ChecklistViewIds {
  public static final int BARRIER = R.id.BARRIER;
  public static final int CONTAINER = R.id.CONTAINER;
  public static final int DATE_PICKER = R.id.DATE_PICKER;
  public static final int EXTRA_VIEW = R.id.EXTRA_VIEW;
  /**
   * FOOTER and the lower-case footer below both hold R.id.layout_navigation, so both names reach
   * the same view.
   */
  public static final int FOOTER = R.id.layout_navigation;
  /**
   * The HEADER_ ids resolve to button_pick_image, button_delete, image and text_answer, so
   * renaming either side breaks every lookup that goes through these names.
   */
  public static final int HEADER_BUTTON = R.id.button_pick_image;
  public static final int HEADER_ICON = R.id.button_delete;
  public static final int HEADER_IMAGE = R.id.image;
  public static final int HEADER_TITLE = R.id.text_answer;
  public static final int ITEM_BUTTON = R.id.ITEM_BUTTON;
  public static final int ITEM_TEXT_INPUT = R.id.ITEM_TEXT_INPUT;
  public static final int PRIMARY_BUTTON = R.id.button_ok;
  public static final int ROOT_LAYOUT = R.id.ROOT_LAYOUT;
  public static final int SCROLL_VIEW = R.id.SCROLL_VIEW;
  public static final int SECONDARY_BUTTON = R.id.button_cancel;
  public static final int SUBTITLE = R.id.text_subtitle;
  /**
   * TITLE and txtFormLabel both resolve to R.id.text_title, and etCheckListInput below is the
   * edit_answer id.
   */
  public static final int TITLE = R.id.text_title;
  public static final int etCheckListInput = R.id.edit_answer;
  public static final int fieldDatePicker = R.id.fieldDatePicker;
  public static final int footer = R.id.layout_navigation;
  public static final int txtCheckListDone = R.id.txtCheckListDone;
  public static final int txtFormLabel = R.id.text_title;
  public static final int txtRequired = R.id.txtRequired;
  public static final int viewBottom = R.id.viewBottom;
}
