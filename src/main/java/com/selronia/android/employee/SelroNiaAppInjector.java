package com.selronia.android.employee;

import com.selronia.android.employee.backgroundjob.MapJobCreator;
import com.selronia.android.employee.backgroundjob.ProviderWorkerFactory;

import dagger.android.DispatchingAndroidInjector;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.backgroundjobs.Pinger;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Static setters that assign SelroNiaApp fields directly, so those fields must be visible from
 * this package. A null argument is stored as given, and a repeat call overwrites the field.
 */
public final class SelroNiaAppInjector {
  public static void injectAndroidInjector(
      SelroNiaApp instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectDatabase(SelroNiaApp instance, AppDatabase database) {
    instance.appDatabase = database;
  }

  /**
   * dataSource holds a SessionStore.
   */
  public static void injectDataSource(SelroNiaApp instance, SessionStore dataSource) {
    instance.authenticationManager = dataSource;
  }

  public static void injectBackgroundJobFactory(SelroNiaApp instance, MapJobCreator backgroundJobFactory) {
    instance.backgroundJobCreator = backgroundJobFactory;
  }

  public static void injectSettingsStore(SelroNiaApp instance, ConfigManager settingsStore) {
    instance.configManager = settingsStore;
  }

  public static void injectPinger(SelroNiaApp instance, Pinger pinger) {
    instance.pinger = pinger;
  }

  /**
   * syncRepository holds an AppPreferences.
   */
  public static void injectSyncRepository(SelroNiaApp instance, AppPreferences syncRepository) {
    instance.preferencesHelper = syncRepository;
  }

  public static void injectUploadQueue(SelroNiaApp instance, UploadQueue uploadQueue) {
    instance.uploadQueue = uploadQueue;
  }

  /**
   * backgroundJobScheduler holds a ProviderWorkerFactory.
   */
  public static void injectBackgroundJobScheduler(SelroNiaApp instance, ProviderWorkerFactory backgroundJobScheduler) {
    instance.workerFactory = backgroundJobScheduler;
  }
}
