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

  private final Provider<AuthInterceptor> credentialsProvider;

  private final Provider<HostSelectionInterceptor> interceptorProvider;

  public ApiClientFactory(AppModule module,
      Provider<AuthInterceptor> credentialsProvider,
      Provider<HostSelectionInterceptor> interceptorProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The AuthInterceptor is resolved first, then the HostSelectionInterceptor, in the order the module
    // takes them.
    return provideApiClient(module, credentialsProvider.get(), interceptorProvider.get());
  }

  public static ApiClientFactory create(AppModule module,
      Provider<AuthInterceptor> credentialsProvider,
      Provider<HostSelectionInterceptor> interceptorProvider) {
    return new ApiClientFactory(module, credentialsProvider, interceptorProvider);
  }

  public static OkHttpClient provideApiClient(AppModule instance, AuthInterceptor credentialsProvider,
      HostSelectionInterceptor interceptorProvider) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(credentialsProvider, interceptorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
