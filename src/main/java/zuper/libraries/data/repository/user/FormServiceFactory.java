package zuper.libraries.data.repository.user;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() builds a new FormService, and with it a new UserApi, from the current Retrofit.
 */
public final class FormServiceFactory implements Factory<FormService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public FormServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static FormServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new FormServiceFactory(retrofitProvider);
  }

  @Override
  public FormService get() {
    return newInstance(retrofitProvider.get());
  }

  public static FormService newInstance(Retrofit retrofit) {
    return new FormService(retrofit);
  }
}
