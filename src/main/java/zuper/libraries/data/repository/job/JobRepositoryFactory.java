package zuper.libraries.data.repository.job;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new JobRepository built from the Retrofit current at that call.
 */
public final class JobRepositoryFactory implements d<JobRepository> {
  private final m.a.a<Retrofit> retrofitProvider;

  public JobRepositoryFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static JobRepositoryFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new JobRepositoryFactory(retrofitProvider);
  }

  @Override
  public JobRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static JobRepository newInstance(Retrofit retrofit) {
    return new JobRepository(retrofit);
  }
}
