package zuper.features.customers;

public final class CustomerSingleIds {
  /**
   * Set in the static block, so it is not a compile-time constant and cannot be a switch label.
   */
  public static final int resourceId;
  
  static  {
    resourceId = 2130968905;
  }
}
