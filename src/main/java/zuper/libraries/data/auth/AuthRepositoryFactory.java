package zuper.libraries.data.auth;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() builds a new AuthRepository, which creates its AuthApi from the Retrofit given at that
 * call.
 */
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AuthRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AuthRepositoryFactory(retrofitProvider);
  }

  @Override
  public AuthRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static AuthRepository newInstance(Retrofit retrofit) {
    return new AuthRepository(retrofit);
  }
}
