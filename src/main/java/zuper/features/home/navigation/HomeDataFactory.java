/*
 * Dagger factory that returns a new BroadcastDetailNavigation on every get() call. A nested holder
 * class creates one shared factory instance the first time create() is called.
 */
package zuper.features.home.navigation;

import dagger.internal.Factory;

public final class HomeDataFactory implements Factory<BroadcastDetailNavigation> {
  /**
   * Holder idiom: INSTANCE is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final HomeDataFactory INSTANCE = new HomeDataFactory();
  }

  @Override
  public BroadcastDetailNavigation get() {
    return provideHomeData();
  }

  public static HomeDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BroadcastDetailNavigation provideHomeData() {
    return new BroadcastDetailNavigation();
  }
}
