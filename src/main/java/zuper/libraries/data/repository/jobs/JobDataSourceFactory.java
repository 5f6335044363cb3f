package zuper.libraries.data.repository.jobs;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new JobDataSource built from the Retrofit current at that call.
 */
public final class JobDataSourceFactory implements d<JobDataSource> {
  private final m.a.a<Retrofit> retrofitProvider;

  public JobDataSourceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static JobDataSourceFactory create(m.a.a<Retrofit> retrofitProvider) {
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
