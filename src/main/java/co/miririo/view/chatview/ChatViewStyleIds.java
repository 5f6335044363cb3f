/*
 * Holds one compile-time int constant and nothing else; readers get the value inlined.
 */
package co.miririo.view.chatview;

public final class ChatViewStyleIds {
  public static final int resourceId = 2131952600;
}
