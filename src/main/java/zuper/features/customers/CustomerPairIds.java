/*
 * Holds two int resource ids, chipBackground and chipText, as compile-time constants.
 */
package zuper.features.customers;

public final class CustomerPairIds {
  public static final int chipBackground = 2131099686;
  
  public static final int chipText = 2131099732;
}
