package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.c0;
import zuper.libraries.data.remote.NetworkInterceptor;
import zuper.libraries.data.remote.auth.AuthInterceptor;

/**
 * Supplies the c0 returned by AppModule.provideOkHttpClient and keeps no instance, so each get()
 * builds through the module again.
 */
public final class ApiClientFactory implements Factory<c0> {
  private final AppModule module;

  private final Provider<AuthInterceptor> credentialsProvider;

  private final Provider<NetworkInterceptor> interceptorProvider;

  public ApiClientFactory(AppModule module,
      Provider<AuthInterceptor> credentialsProvider,
      Provider<NetworkInterceptor> interceptorProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public c0 get() {
    // The AuthInterceptor is resolved first, then the NetworkInterceptor, in the order the module
    // takes them.
    return provideApiClient(module, credentialsProvider.get(), interceptorProvider.get());
  }

  public static ApiClientFactory create(AppModule module,
      Provider<AuthInterceptor> credentialsProvider,
      Provider<NetworkInterceptor> interceptorProvider) {
    return new ApiClientFactory(module, credentialsProvider, interceptorProvider);
  }

  public static c0 provideApiClient(AppModule instance, AuthInterceptor credentialsProvider,
      NetworkInterceptor interceptorProvider) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(credentialsProvider, interceptorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
