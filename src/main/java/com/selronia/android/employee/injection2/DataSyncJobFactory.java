package com.selronia.android.employee.injection2;

import com.evernote.android.job.b;
import com.google.gson.f_2;
import i.a.d;
import i.a.g_2;
import m.a.a;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.company.CompanyRepository;

/**
 * Provides the CompanyConfigSyncJob from JobsModule; cacheStore holds the CompanyRepository and
 * dataStore holds the AppPreferences.
 */
public final class DataSyncJobFactory implements d<b> {
  private final JobsModule module;

  private final a<AppPreferences> dataStore;

  private final a<CompanyRepository> cacheStore;

  private final a<f_2> gson;

  public DataSyncJobFactory(JobsModule module, a<AppPreferences> dataStore,
      a<CompanyRepository> cacheStore, a<f_2> gson) {
    this.module = module;
    this.dataStore = dataStore;
    this.cacheStore = cacheStore;
    this.gson = gson;
  }

  @Override
  public b get() {
    // Reads all three a values on every call and builds a new job each time.
    return provideDataSyncJob(module, dataStore.get(), cacheStore.get(), gson.get());
  }

  public static DataSyncJobFactory create(JobsModule module, a<AppPreferences> dataStore,
      a<CompanyRepository> cacheStore, a<f_2> gson) {
    return new DataSyncJobFactory(module, dataStore, cacheStore, gson);
  }

  public static b provideDataSyncJob(JobsModule instance, AppPreferences dataStore,
      CompanyRepository cacheStore, f_2 gson) {
    b job = instance.createCompanyConfigSyncJob(dataStore, cacheStore, gson);
    // The job passes through g_2.c with the @Provides message before it is returned.
    g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
