package zuper.libraries.data.repository.timesheet;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new TimesheetApi built from the Retrofit current at that call.
 */
public final class TimesheetApiFactory implements d<TimesheetApi> {
  private final m.a.a<Retrofit> retrofitProvider;

  public TimesheetApiFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TimesheetApiFactory create(m.a.a<Retrofit> retrofitProvider) {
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
