package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.k0;

/**
 * Supplies a k0 from AppModule with no inputs; each get() calls the module again.
 */
public final class CoroutineScopeFactory implements Factory<k0> {
  private final AppModule module;

  public CoroutineScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public k0 get() {
    return provideCoroutineScope(module);
  }

  public static CoroutineScopeFactory create(AppModule module) {
    return new CoroutineScopeFactory(module);
  }

  public static k0 provideCoroutineScope(AppModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideCoroutineScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
