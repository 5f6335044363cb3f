/*
 * Dagger factory that builds a new ProfileDetailIntentFactory on every get() by delegating to the
 * static create(), while getInstance() returns one shared provider created lazily by the nested
 * holder class.
 */
package zuper.features.settings.inject;

import dagger.internal.Factory;

public final class SettingsHelperProvider implements Factory<ProfileDetailIntentFactory> {
  public static SettingsHelperProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileDetailIntentFactory create() {
    return new ProfileDetailIntentFactory();
  }

  @Override
  public ProfileDetailIntentFactory get() {
    return create();
  }

  private static final class InstanceHolder {
    private static final SettingsHelperProvider INSTANCE = new SettingsHelperProvider();
  }
}
