package zuper.features.customers;

/**
 * These are compile-time constants. Their values rise from customerListingMenu to second, third and fourth,
 * whatever the declaration order.
 */
public final class CustomerQuadIds {
  public static final int customerListingMenu = 2131623947;
  
  public static final int fourthResourceId = 2131623969;
  
  public static final int secondResourceId = 2131623948;
  
  public static final int thirdResourceId = 2131623963;
}
