/*
 * Wraps AppModule.provideEventBus as a Factory. get() calls the module on every call, and the
 * static provideEventBus throws a NullPointerException with the message shown if the module
 * returns null.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zuper.libraries.data.config.EventBus;

/**
 * Supplies the EventBus returned by AppModule.provideEventBus. It has no
 * dependencies and keeps nothing.
 */
public final class EventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Whether each call hands back the same EventBus is up to the module.
    return provideEventBus(module);
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus provideEventBus(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
