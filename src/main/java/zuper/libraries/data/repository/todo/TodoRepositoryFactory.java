package zuper.libraries.data.repository.todo;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class TodoRepositoryFactory implements Factory<TodoRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public TodoRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TodoRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new TodoRepositoryFactory(retrofitProvider);
  }

  @Override
  public TodoRepository get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Usable without the provider when a Retrofit is already at hand.
   */
  public static TodoRepository newInstance(Retrofit retrofit) {
    return new TodoRepository(retrofit);
  }
}
