package zuper.features.home;

public final class HomeStringIds {
  /**
   * Inlined compile-time constant; any class reading it must be recompiled when it changes.
   */
  public static final int titleStringRes = 2131952268;
}
