package zuper.libraries.data.auth;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() builds a new FileService, which creates its AuthApi from the Retrofit given at that
 * call.
 */
public final class FileServiceFactory implements d<FileService> {
  private final m.a.a<Retrofit> retrofitProvider;

  public FileServiceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static FileServiceFactory create(m.a.a<Retrofit> retrofitProvider) {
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
