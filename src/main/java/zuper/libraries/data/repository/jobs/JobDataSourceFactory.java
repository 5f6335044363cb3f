package zuper.libraries.data.repository.jobs;

import zuper.libraries.data.jobs.JobDataSource;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() returns a new JobDataSource built from the Retrofit current at that call.
 */
public final class JobDataSourceFactory implements Factory<JobDataSource> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public JobDataSourceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static JobDataSourceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new JobDataSourceFactory(retrofitProvider);
  }

  @Override
  public JobDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static JobDataSource newInstance(Retrofit retrofit) {
    return new JobDataSource(retrofit);
  }
}
