/*
 * Assembles an UploadQueue from an Application, an AppDatabase, a Retrofit and a MapTaskCreator,
 * all taken from providers when get() runs. get() resolves the four in that order and delegates to
 * the static provideUploadRepository, which calls the module and throws if it returns null.
 * Nothing is retained between calls, so whether one UploadQueue is shared is decided by the module
 * or by how this factory is wired, not here.
 */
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
 * Supplies an UploadQueue via UploadQueueModule.provideUploadQueue.
 */
public final class UploadRepositoryFactory implements Factory<UploadQueue> {
  private final UploadQueueModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Resolved afresh on each get(), so the queue is handed whichever Retrofit the provider returns
   * at that call.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MapTaskCreator> taskCreatorProvider;

  public UploadRepositoryFactory(UploadQueueModule module,
      Provider<Application> applicationProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Retrofit> retrofitProvider, Provider<MapTaskCreator> taskCreatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.taskCreatorProvider = taskCreatorProvider;
  }

  @Override
  public UploadQueue get() {
    return provideUploadRepository(module, applicationProvider.get(), appDatabaseProvider.get(), retrofitProvider.get(), taskCreatorProvider.get());
  }

  public static UploadRepositoryFactory create(UploadQueueModule module,
      Provider<Application> applicationProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Retrofit> retrofitProvider, Provider<MapTaskCreator> taskCreatorProvider) {
    return new UploadRepositoryFactory(module, applicationProvider, appDatabaseProvider, retrofitProvider, taskCreatorProvider);
  }

  public static UploadQueue provideUploadRepository(UploadQueueModule instance,
      Application application, AppDatabase appDatabase, Retrofit retrofit,
      MapTaskCreator taskCreator) {
    // Null from provideUploadQueue becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUploadQueue(application, appDatabase, retrofit, taskCreator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
