/*
 * Holds a single compile-time int constant, whose value is copied into each class that reads it.
 */
package co.miririo.view.chatview;

public final class ChatViewLayoutIds {
  public static final int resourceId = 2130968826;
}
