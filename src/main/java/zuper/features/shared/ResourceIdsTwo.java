/*
 * Exposes R.id.recyclerView under the name value for other code to read.
 */
package zuper.features.shared;

public final class ResourceIdsTwo {
  public static final int value = R.id.recyclerView;
}
