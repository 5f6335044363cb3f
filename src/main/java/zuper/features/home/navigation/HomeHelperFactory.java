package zuper.features.home.navigation;

import i.a.d;

/**
 * Singleton factory, but each get() returns a new DashboardNavigation, never a shared one.
 */
public final class HomeHelperFactory implements d<DashboardNavigation> {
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
