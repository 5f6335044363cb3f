/*
 * Dagger factory that builds a MiscRepository from two dependencies, Retrofit and an Android
 * Context, each held as a Provider.
 */
package zuper.libraries.data.repository.misc;

import zuper.libraries.data.misc.MiscRepository;

import android.content.Context;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class MiscRepositoryFactory implements Factory<MiscRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public MiscRepositoryFactory(
      javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<Context> contextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
  }

  public static MiscRepositoryFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<Context> contextProvider) {
    return new MiscRepositoryFactory(retrofitProvider, contextProvider);
  }

  @Override
  public MiscRepository get() {
    // Both providers are resolved per call, and the arguments are passed in the repository
    // constructor's order, Retrofit before Context.
    return newInstance(retrofitProvider.get(), contextProvider.get());
  }

  /**
   * Builds the repository directly for callers already holding a Retrofit and a Context.
   */
  public static MiscRepository newInstance(Retrofit retrofit, Context context) {
    return new MiscRepository(retrofit, context);
  }
}
