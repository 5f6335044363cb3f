package co.miririo.dialogs;

/**
 * View ids inside the loading dialog's two layouts.
 */
public final class DialogViewIds {
  public static final int titleId = R.id.loading_dialog_title;

  public static final int contentId = R.id.loading_dialog_content;

  public static final int percentId = R.id.loading_dialog_percent;

  public static final int progressId = R.id.loading_dialog_progress;
}
