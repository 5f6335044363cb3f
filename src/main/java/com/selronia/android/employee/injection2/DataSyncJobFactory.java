package com.selronia.android.employee.injection2;

import com.evernote.android.job.Job;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.company.CompanyRepository;

/**
 * Provides the CompanyConfigSyncJob from JobsModule; cacheStore holds the CompanyRepository and
 * dataStore holds the AppPreferences.
 */
public final class DataSyncJobFactory implements Factory<Job> {
  private final JobsModule module;

  private final Provider<AppPreferences> dataStore;

  private final Provider<CompanyRepository> cacheStore;

  private final Provider<Gson> gson;

  public DataSyncJobFactory(JobsModule module, Provider<AppPreferences> dataStore,
      Provider<CompanyRepository> cacheStore, Provider<Gson> gson) {
    this.module = module;
    this.dataStore = dataStore;
    this.cacheStore = cacheStore;
    this.gson = gson;
  }

  @Override
  public Job get() {
    // Reads all three a values on every call and builds a new job each time.
    return provideDataSyncJob(module, dataStore.get(), cacheStore.get(), gson.get());
  }

  public static DataSyncJobFactory create(JobsModule module, Provider<AppPreferences> dataStore,
      Provider<CompanyRepository> cacheStore, Provider<Gson> gson) {
    return new DataSyncJobFactory(module, dataStore, cacheStore, gson);
  }

  public static Job provideDataSyncJob(JobsModule instance, AppPreferences dataStore,
      CompanyRepository cacheStore, Gson gson) {
    Job job = instance.createCompanyConfigSyncJob(dataStore, cacheStore, gson);
    // The job passes through g_2.c with the @Provides message before it is returned.
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
