package zuper.features.customers;

/**
 * These are compile-time constants. Their values rise from first to second, third and fourth,
 * whatever the declaration order.
 */
public final class CustomerQuadIds {
  public static final int firstResourceId = 2131623947;
  
  public static final int fourthResourceId = 2131623969;
  
  public static final int secondResourceId = 2131623948;
  
  public static final int thirdResourceId = 2131623963;
}
