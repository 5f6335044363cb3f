/*
 * Provides a String by passing the SessionStore from its provider to AppModule.provideBaseUrl, so
 * the value is whatever base URL the module returns for that store. Nothing is cached; each get()
 * re-reads the SessionStore provider and calls the module again.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.data.config.SessionStore;

public final class StringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  public StringFactory(AppModule module, Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public String get() {
    return provideString(module, sessionStoreProvider.get());
  }

  public static StringFactory create(AppModule module,
      Provider<SessionStore> sessionStoreProvider) {
    return new StringFactory(module, sessionStoreProvider);
  }

  /**
   * A null URL from the module throws NullPointerException with this message.
   */
  public static String provideString(AppModule instance, SessionStore sessionStore) {
    return Preconditions.checkNotNull(instance.provideBaseUrl(sessionStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
