/*
 * Holds string resource identifiers: titleStringRes is a fixed literal, while the other five copy
 * R.string entries and so follow whatever ids R assigns.
 */
package zuper.features.home;

public final class HomeStringIds {
  public static final int titleStringRes = 2131952268;

  public static final int broadcasts_title = R.string.broadcasts_title;
  public static final int error_message = R.string.home_error_message;
  public static final int broadcasts_action_customer = R.string.broadcasts_action_customer;
  public static final int broadcasts_action_job = R.string.broadcasts_action_job;
  public static final int broadcasts_action_link = R.string.broadcasts_action_link;
}
