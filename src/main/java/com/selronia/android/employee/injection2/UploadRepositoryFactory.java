package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.UploadQueueModule;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.uploadqueue.MapTaskCreator;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Supplies an UploadQueue via UploadQueueModule.provideUploadQueue. repositoryProvider gives a
 * MapTaskCreator; databaseProvider gives AppDatabase.
 */
public final class UploadRepositoryFactory implements Factory<UploadQueue> {
  private final UploadQueueModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MapTaskCreator> repositoryProvider;

  public UploadRepositoryFactory(UploadQueueModule module,
      Provider<Application> applicationProvider, Provider<AppDatabase> databaseProvider,
      Provider<Retrofit> retrofitProvider, Provider<MapTaskCreator> repositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadQueue get() {
    // Application, AppDatabase, Retrofit and MapTaskCreator are read in that order on every call.
    // The module sees whatever each provider returns at that moment.
    return provideUploadRepository(module, applicationProvider.get(), databaseProvider.get(), retrofitProvider.get(), repositoryProvider.get());
  }

  public static UploadRepositoryFactory create(UploadQueueModule module,
      Provider<Application> applicationProvider, Provider<AppDatabase> databaseProvider,
      Provider<Retrofit> retrofitProvider, Provider<MapTaskCreator> repositoryProvider) {
    return new UploadRepositoryFactory(module, applicationProvider, databaseProvider, retrofitProvider, repositoryProvider);
  }

  public static UploadQueue provideUploadRepository(UploadQueueModule instance,
      Application applicationProvider, AppDatabase databaseProvider, Retrofit retrofitProvider,
      MapTaskCreator repositoryProvider) {
    // Only the result is checked; null inputs pass straight to the module.
    return Preconditions.checkNotNull(instance.provideUploadQueue(applicationProvider, databaseProvider, retrofitProvider, repositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
