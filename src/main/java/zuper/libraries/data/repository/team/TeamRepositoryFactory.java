package zuper.libraries.data.repository.team;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() builds a new TeamRepository, and with it a new TeamApi, from the Retrofit current at
 * that call.
 */
public final class TeamRepositoryFactory implements Factory<TeamRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public TeamRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TeamRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new TeamRepositoryFactory(retrofitProvider);
  }

  @Override
  public TeamRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static TeamRepository newInstance(Retrofit retrofit) {
    return new TeamRepository(retrofit);
  }
}
