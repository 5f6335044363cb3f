package zuper.libraries.data.repository.misc;

import android.content.Context;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Builds a MiscRepository from a Retrofit and an Android Context. Each get() reads both providers
 * again and makes a new repository.
 */
public final class MiscRepositoryFactory implements d<MiscRepository> {
  private final m.a.a<Retrofit> retrofitProvider;

  private final m.a.a<Context> contextProvider;

  public MiscRepositoryFactory(
      m.a.a<Retrofit> retrofitProvider, m.a.a<Context> contextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
  }

  public static MiscRepositoryFactory create(
      m.a.a<Retrofit> retrofitProvider, m.a.a<Context> contextProvider) {
    return new MiscRepositoryFactory(retrofitProvider, contextProvider);
  }

  @Override
  public MiscRepository get() {
    return newInstance(retrofitProvider.get(), contextProvider.get());
  }

  /**
   * Argument order is retrofit then context, matching the MiscRepository constructor.
   */
  public static MiscRepository newInstance(Retrofit retrofit, Context context) {
    return new MiscRepository(retrofit, context);
  }
}
