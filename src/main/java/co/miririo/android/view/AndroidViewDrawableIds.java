/*
 * Groups three compile-time int constants with consecutive values; Java inlines each into the code
 * that reads it.
 */
package co.miririo.android.view;

public final class AndroidViewDrawableIds {
  public static final int firstResourceId = 2131230921;

  public static final int secondResourceId = 2131230922;

  public static final int thirdResourceId = 2131230923;
}
