/*
 * Supplies a Context for injection from the Application provider: each get() fetches the
 * Application and runs it through provideContext, which calls AppModule.provideContext with it and
 * then hands back that same Application.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException with the message only when the Application passed in is null,
   * since that is the value checked.
   */
  public static Context provideContext(AppModule instance, Application application) {
    instance.provideContext(application);
    // The application itself is the provided context.
    return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
