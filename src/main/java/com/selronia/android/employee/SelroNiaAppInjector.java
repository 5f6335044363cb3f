/*
 * Assigns dependencies into a SelroNiaApp instance with one setter per field; each setter is a
 * single write with no checks, and the setters need no order among them. Several setter names
 * differ from the field they write: injectDatabase fills appDatabase, injectBackgroundJobFactory
 * fills backgroundJobCreator and injectSettingsStore fills configManager. Search by field name
 * when tracing where a value comes from.
 */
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
    // A null instance throws NullPointerException here, and the same holds for every setter below.
    instance.androidInjector = androidInjector;
  }

  public static void injectDatabase(SelroNiaApp instance, AppDatabase database) {
    instance.appDatabase = database;
  }

  /**
   * Takes a SessionStore and stores it in the field named authenticationManager.
   */
  public static void injectAuthenticationManager(SelroNiaApp instance, SessionStore authenticationManager) {
    instance.authenticationManager = authenticationManager;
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

  public static void injectPreferencesHelper(SelroNiaApp instance, AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectUploadQueue(SelroNiaApp instance, UploadQueue uploadQueue) {
    instance.uploadQueue = uploadQueue;
  }

  public static void injectWorkerFactory(SelroNiaApp instance, ProviderWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
