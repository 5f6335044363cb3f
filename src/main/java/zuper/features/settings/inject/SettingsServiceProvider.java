/*
 * Provides SettingsIntentFactory to Dagger: get() and the static create() both construct a fresh
 * instance on each call, while the provider itself is a single object created lazily through
 * InstanceHolder.
 */
package zuper.features.settings.inject;

import dagger.internal.Factory;

public final class SettingsServiceProvider implements Factory<SettingsIntentFactory> {
  public static SettingsServiceProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsIntentFactory create() {
    return new SettingsIntentFactory();
  }

  @Override
  public SettingsIntentFactory get() {
    return create();
  }

  private static final class InstanceHolder {
    private static final SettingsServiceProvider INSTANCE = new SettingsServiceProvider();
  }
}
