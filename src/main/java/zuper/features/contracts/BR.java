package zuper.features.contracts;

/**
 * Binding variable ids of the contract layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int contract = 1;

  public static final int header = 2;

  public static final int item = 3;

  public static final int summary = 4;
}
