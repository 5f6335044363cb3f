/*
 * Holds one shared zero-length int array; it has no elements to overwrite, so callers can reuse
 * it.
 */
package co.miririo.view.chatview;

public final class EmptyIntArrayHolder {
  public static final int[] emptyIntArray =  new int[0];
}
