package zuper.libraries.data.repository.employee;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new EmployeeRepository built from the Retrofit current at that call.
 */
public final class EmployeeRepositoryFactory implements d<EmployeeRepository> {
  private final m.a.a<Retrofit> retrofitProvider;

  public EmployeeRepositoryFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static EmployeeRepositoryFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new EmployeeRepositoryFactory(retrofitProvider);
  }

  @Override
  public EmployeeRepository get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Builds the repository straight from a Retrofit, without going through the provider.
   */
  public static EmployeeRepository newInstance(Retrofit retrofit) {
    return new EmployeeRepository(retrofit);
  }
}
