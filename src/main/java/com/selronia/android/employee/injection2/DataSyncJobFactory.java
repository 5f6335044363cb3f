/*
 * Wraps JobsModule.createCompanyConfigSyncJob as a Factory<Job>. get pulls the preferences,
 * company repository and Gson from their providers and passes them through the static
 * provideDataSyncJob, which asks the module for the job and refuses a null result.
 */
package com.selronia.android.employee.injection2;

import com.evernote.android.job.Job;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.company.CompanyRepository;

/**
 * Provides the CompanyConfigSyncJob from JobsModule.
 */
public final class DataSyncJobFactory implements Factory<Job> {
  /**
   * Shared receiver for createCompanyConfigSyncJob across all get calls.
   */
  private final JobsModule module;

  private final Provider<AppPreferences> preferences;

  private final Provider<CompanyRepository> companyRepository;

  private final Provider<Gson> gson;

  /**
   * Stores the module and providers without resolving them, so no dependency is created until get
   * runs.
   */
  public DataSyncJobFactory(JobsModule module, Provider<AppPreferences> preferences,
      Provider<CompanyRepository> companyRepository, Provider<Gson> gson) {
    this.module = module;
    this.preferences = preferences;
    this.companyRepository = companyRepository;
    this.gson = gson;
  }

  @Override
  public Job get() {
    // Reads all three providers on every call and builds a new job each time.
    return provideDataSyncJob(module, preferences.get(), companyRepository.get(), gson.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DataSyncJobFactory create(JobsModule module, Provider<AppPreferences> preferences,
      Provider<CompanyRepository> companyRepository, Provider<Gson> gson) {
    return new DataSyncJobFactory(module, preferences, companyRepository, gson);
  }

  public static Job provideDataSyncJob(JobsModule instance, AppPreferences preferences,
      CompanyRepository companyRepository, Gson gson) {
    Job job = instance.createCompanyConfigSyncJob(preferences, companyRepository, gson);
    // The job passes through Preconditions.checkNotNull with the @Provides message before it is returned.
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
