/*
 * Exposes four compile-time int constants in two adjacent pairs; Java inlines their values
 * wherever they are read.
 */
package co.miririo.view.chatview;

public final class ChatViewResourceIds {
  public static final int firstResourceId = 2131100553;

  public static final int secondResourceId = 2131100554;

  public static final int thirdResourceId = 2131100590;

  public static final int fourthResourceId = 2131100591;
}
