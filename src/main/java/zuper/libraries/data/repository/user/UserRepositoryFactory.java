package zuper.libraries.data.repository.user;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() builds a new UserRepository, and with it a new UserApi, from the current Retrofit.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public UserRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static UserRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new UserRepositoryFactory(retrofitProvider);
  }

  @Override
  public UserRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserRepository newInstance(Retrofit retrofit) {
    return new UserRepository(retrofit);
  }
}
