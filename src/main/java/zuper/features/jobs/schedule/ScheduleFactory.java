/*
 * Dagger factory that builds ScheduleViewModel from a JobRepository provider and a ConfigManager
 * provider. create() only wraps the two providers. Each get() call asks both providers for a value
 * and passes them to newInstance(), which calls the constructor, so every get() returns a new view
 * model.
 */
package zuper.features.jobs.schedule;

import javax.inject.Provider;

import dagger.internal.Factory;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.job.JobRepository;

public final class ScheduleFactory implements Factory<ScheduleViewModel> {

    private final Provider<JobRepository> dataSourceProvider;

    private final Provider<ConfigManager> repositoryProvider;


    public ScheduleFactory(Provider<JobRepository> dataSourceProvider,
                           Provider<ConfigManager> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ScheduleFactory create(Provider<JobRepository> dataSourceProvider,
                                         Provider<ConfigManager> repositoryProvider) {
        return new ScheduleFactory(dataSourceProvider, repositoryProvider);
    }

    public static ScheduleViewModel newInstance(JobRepository dataSource,
                                                ConfigManager repository) {
        return new ScheduleViewModel(dataSource, repository);
    }

    @Override
    public ScheduleViewModel get() {
        // Argument order matches the constructor: the JobRepository first, then the ConfigManager.
        return newInstance(dataSourceProvider.get(), repositoryProvider.get());


    }


}
