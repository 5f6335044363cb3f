package zuper.libraries.data.repository.user;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() builds a new FormService, and with it a new UserApi, from the current Retrofit.
 */
public final class FormServiceFactory implements d<FormService> {
  private final m.a.a<Retrofit> retrofitProvider;

  public FormServiceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static FormServiceFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new FormServiceFactory(retrofitProvider);
  }

  @Override
  public FormService get() {
    return newInstance(retrofitProvider.get());
  }

  public static FormService newInstance(Retrofit retrofit) {
    return new FormService(retrofit);
  }
}
