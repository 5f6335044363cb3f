/*
 * Exposes one compile-time int constant, value, set to a fixed literal.
 */
package zuper.features.shared;

public final class ResourceIdsOne {
  public static final int value = 2130968905;
}
