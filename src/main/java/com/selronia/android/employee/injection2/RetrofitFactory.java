/*
 * Hands the OkHttpClient and base URL string, each read from its provider when get() runs, to
 * AppModule.provideRetrofit and returns the result after a non-null check. Since nothing is kept,
 * every get() reaches the module again with whatever client and URL the providers give at that
 * moment.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit from a OkHttpClient and a base URL String.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> apiClientProvider;

  /**
   * A plain Provider of String, so whichever String binding is wired in here is taken as the base
   * URL.
   */
  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(AppModule module, Provider<OkHttpClient> apiClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, apiClientProvider.get(), baseUrlProvider.get());
  }

  public static RetrofitFactory create(AppModule module, Provider<OkHttpClient> apiClientProvider,
      Provider<String> baseUrlProvider) {
    return new RetrofitFactory(module, apiClientProvider, baseUrlProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException with this message.
   */
  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient apiClient, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofit(apiClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
