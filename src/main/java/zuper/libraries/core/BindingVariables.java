package zuper.libraries.core;

/**
 * Binding variable ids of the core layouts, handed to notifyPropertyChanged.
 */
public class BindingVariables {
  public static final int description = 1;

  public static final int imageUrl = 2;

  public static final int name = 3;

  public static final int state = 4;

  public static final int visible = 5;
}
