/*
 * Dagger factory that creates a JobRepository from a Retrofit supplied by a Provider.
 */
package zuper.libraries.data.repository.job;

import zuper.libraries.data.job.JobRepository;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class JobRepositoryFactory implements Factory<JobRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public JobRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static JobRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new JobRepositoryFactory(retrofitProvider);
  }

  @Override
  public JobRepository get() {
    // Each get yields a separate repository built on the provider's current Retrofit.
    return newInstance(retrofitProvider.get());
  }

  public static JobRepository newInstance(Retrofit retrofit) {
    return new JobRepository(retrofit);
  }
}
