package zuper.libraries.data.repository.timesheet;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Each get() returns a new TimesheetApi built from the Retrofit current at that call.
 */
public final class TimesheetApiFactory implements Factory<TimesheetApi> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public TimesheetApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TimesheetApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new TimesheetApiFactory(retrofitProvider);
  }

  @Override
  public TimesheetApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static TimesheetApi newInstance(Retrofit retrofit) {
    return new TimesheetApi(retrofit);
  }
}
