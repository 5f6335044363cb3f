/*
 * Three literal int constants, each copied into any class that reads it at compile time.
 */
package zuper.features.estimate;

public final class DimenIds {

  public static final int dimenIdA = 2131623951;

  public static final int dimenIdB = 2131623952;

  public static final int dimenIdC = 2131623969;

}
