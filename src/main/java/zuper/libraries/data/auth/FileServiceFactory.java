package zuper.libraries.data.auth;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() builds a new FileService, which creates its AuthApi from the Retrofit given at that
 * call.
 */
public final class FileServiceFactory implements Factory<FileService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public FileServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static FileServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new FileServiceFactory(retrofitProvider);
  }

  @Override
  public FileService get() {
    return newInstance(retrofitProvider.get());
  }

  public static FileService newInstance(Retrofit retrofit) {
    return new FileService(retrofit);
  }
}
