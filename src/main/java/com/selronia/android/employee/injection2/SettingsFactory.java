package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zuper.libraries.data.config.EventBus;

/**
 * Supplies the EventBus returned by AppModule.provideAuthenticationManagerImpl. It has no
 * dependencies and keeps nothing.
 */
public final class SettingsFactory implements Factory<EventBus> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  public static EventBus provideSettings(AppModule instance) {
    // A null EventBus throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAuthenticationManagerImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
