/*
 * Adapts AppModule.provideOkHttpClient to Dagger's Factory interface: get() pulls an
 * AuthInterceptor and a HostSelectionInterceptor from their providers when it runs and passes both
 * to the module. The static provideApiClient holds the module call and the non-null check, so
 * get() and any caller that already has both interceptors go through the same path.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import zuper.libraries.data.remote.HostSelectionInterceptor;
import zuper.libraries.data.remote.auth.AuthInterceptor;

/**
 * Supplies the OkHttpClient returned by AppModule.provideOkHttpClient and keeps no instance, so each get()
 * builds through the module again.
 */
public final class ApiClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * Read only inside get(), never in the constructor, so wiring this factory builds no
   * interceptor.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public ApiClientFactory(AppModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The AuthInterceptor is resolved first, then the HostSelectionInterceptor, in the order the module
    // takes them.
    return provideApiClient(module, authInterceptorProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static ApiClientFactory create(AppModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new ApiClientFactory(module, authInterceptorProvider, hostSelectionInterceptorProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null; the interceptor
   * arguments are passed on without any check here.
   */
  public static OkHttpClient provideApiClient(AppModule instance, AuthInterceptor authInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(authInterceptor, hostSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
