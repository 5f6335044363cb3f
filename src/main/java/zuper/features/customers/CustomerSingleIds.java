package zuper.features.customers;

public final class CustomerSingleIds {
  /**
   * Set in the static block, so it is not a compile-time constant and cannot be a switch label.
   */
  public static final int notice_3;
  
  static  {
    // The theme attribute; aapt numbers attrs as type 1, so it cannot keep 2130968905 (0x7f030149).
    notice_3 = R.attr.notice_3;
  }
}
