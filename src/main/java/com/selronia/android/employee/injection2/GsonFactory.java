/*
 * Exposes AppModule.provideGson as a Dagger Factory; it takes no dependencies and caches nothing,
 * so every get() asks the module for a Gson again.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  /**
   * Rejects a null Gson from the module with a NullPointerException.
   */
  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
