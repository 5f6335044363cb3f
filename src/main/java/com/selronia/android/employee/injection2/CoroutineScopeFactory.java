/*
 * Lets Dagger obtain the CoroutineScope made by AppModule.provideCoroutineScope through the
 * Factory interface, with the work done in the static provideCoroutineScope so get() and direct
 * callers share it.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies a CoroutineScope from AppModule with no inputs; each get() calls the module again.
 */
public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public CoroutineScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static CoroutineScopeFactory create(AppModule module) {
    return new CoroutineScopeFactory(module);
  }

  /**
   * A null scope from the module is turned into a NullPointerException with this message instead
   * of being returned.
   */
  public static CoroutineScope provideCoroutineScope(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
