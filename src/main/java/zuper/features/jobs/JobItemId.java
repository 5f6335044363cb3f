/*
 * A single int constant, inlined by the compiler wherever it is read.
 */
package zuper.features.jobs;

public final class JobItemId {
  public static final int ITEM_ID = 2131296261;
}
