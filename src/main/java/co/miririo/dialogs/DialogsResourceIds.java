/*
 * Holds two adjacent compile-time int constants; changing them requires recompiling every class
 * that reads them.
 */
package co.miririo.dialogs;

public final class DialogsResourceIds {
  public static final int firstResourceId = 2131558877;

  public static final int secondResourceId = 2131558878;
}
