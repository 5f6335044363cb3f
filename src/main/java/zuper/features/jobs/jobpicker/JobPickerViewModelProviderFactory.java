/*
 * Dagger factory for JobPickerViewModel. get pulls a JobRepository from the provider on every call
 * and passes it to newInstance, so each call yields a new view model. The static create and
 * newInstance methods build the factory or the view model directly.
 */
package zuper.features.jobs.jobpicker;

import zuper.libraries.data.job.JobRepository;

public final class JobPickerViewModelProviderFactory implements dagger.internal.Factory<JobPickerViewModel> {
    private final javax.inject.Provider<JobRepository> repositoryProvider;

    public JobPickerViewModelProviderFactory(javax.inject.Provider<JobRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public JobPickerViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static JobPickerViewModelProviderFactory create(
            javax.inject.Provider<JobRepository> repositoryProvider) {
        return new JobPickerViewModelProviderFactory(repositoryProvider);
    }

    public static JobPickerViewModel newInstance(JobRepository repository) {
        return new JobPickerViewModel(repository);
    }
}
