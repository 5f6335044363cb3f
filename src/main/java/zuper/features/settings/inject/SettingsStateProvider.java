/*
 * Dagger Factory for ProfileDetailDefaultIntentFactory with no dependencies, so create() is static
 * and get() just calls it, giving a new object per call; the JVM initializes InstanceHolder on the
 * first getInstance(), which yields one shared provider.
 */
package zuper.features.settings.inject;

import dagger.internal.Factory;

public final class SettingsStateProvider implements Factory<ProfileDetailDefaultIntentFactory> {
  public static SettingsStateProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileDetailDefaultIntentFactory create() {
    return new ProfileDetailDefaultIntentFactory();
  }

  @Override
  public ProfileDetailDefaultIntentFactory get() {
    return create();
  }

  private static final class InstanceHolder {
    private static final SettingsStateProvider INSTANCE = new SettingsStateProvider();
  }
}
