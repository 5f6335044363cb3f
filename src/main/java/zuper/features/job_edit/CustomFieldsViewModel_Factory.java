/*
 * Dagger factory that builds a JobCustomFieldsViewModel. get() asks the JobRepository provider for
 * a repository on each call and hands it to newInstance, so each get() constructs a new view
 * model. create() only wraps the provider, and newInstance() builds the view model directly from a
 * repository without going through a provider.
 */
package zuper.features.job_edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.job.JobRepository;

public final class CustomFieldsViewModel_Factory implements Factory<JobCustomFieldsViewModel> {
  private final Provider<JobRepository> repositoryProvider;

  public CustomFieldsViewModel_Factory(Provider<JobRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JobCustomFieldsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CustomFieldsViewModel_Factory create(Provider<JobRepository> repositoryProvider) {
    return new CustomFieldsViewModel_Factory(repositoryProvider);
  }

  public static JobCustomFieldsViewModel newInstance(JobRepository repository) {
    return new JobCustomFieldsViewModel(repository);
  }
}
