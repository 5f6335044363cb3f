/*
 * Dagger factory that returns a new DashboardNavigation on every get() call. A nested holder class
 * creates its single shared instance when create() first runs.
 */
package zuper.features.home.navigation;

import dagger.internal.Factory;

public final class HomeHelperFactory implements Factory<DashboardNavigation> {
  private static final class InstanceHolder {
    private static final HomeHelperFactory INSTANCE = new HomeHelperFactory();
  }

  @Override
  public DashboardNavigation get() {
    return provideHomeHelper();
  }

  public static HomeHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardNavigation provideHomeHelper() {
    return new DashboardNavigation();
  }
}
