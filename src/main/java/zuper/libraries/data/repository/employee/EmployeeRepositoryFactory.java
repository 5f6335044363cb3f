package zuper.libraries.data.repository.employee;

import zuper.libraries.data.employee.EmployeeRepository;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() returns a new EmployeeRepository built from the Retrofit current at that call.
 */
public final class EmployeeRepositoryFactory implements Factory<EmployeeRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public EmployeeRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static EmployeeRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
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
