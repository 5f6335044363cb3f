/*
 * Dagger factory for CustomerDetailViewModel, which needs six dependencies: customer and contract
 * data sources, asset, job and misc repositories, and AppUtils. The constructor and create only
 * store the providers. get() resolves them in declaration order and passes the results to
 * newInstance, which calls the view model constructor. newInstance is public, so the same
 * construction can be done with dependencies that are already built.
 */
package zuper.features.customers.customerdetail.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.employee.AssetRepository;
import zuper.libraries.data.jobs.ContractDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

public final class SummaryPresenterFactory implements Factory<CustomerDetailViewModel> {
    /**
     * Supplies the CustomerDataSource, the first constructor argument.
     */
    private final Provider<CustomerDataSource> apiProvider;

    /**
     * Supplies the ContractDataSource used as the second argument.
     */
    private final Provider<ContractDataSource> daoProvider;

    /**
     * Supplies the AssetRepository used as the third argument.
     */
    private final Provider<AssetRepository> contactDaoProvider;

    /**
     * Supplies the JobRepository, the fourth argument.
     */
    private final Provider<JobRepository> attachmentRepositoryProvider;

    /**
     * Supplies the MiscRepository, the fifth argument.
     */
    private final Provider<MiscRepository> noteRepositoryProvider;

    /**
     * Supplies the AppUtils, passed last.
     */
    private final Provider<AppUtils> appUtilsProvider;

    public SummaryPresenterFactory(Provider<CustomerDataSource> apiProvider,
                                   Provider<ContractDataSource> daoProvider,
                                   Provider<AssetRepository> contactDaoProvider,
                                   Provider<JobRepository> attachmentRepositoryProvider,
                                   Provider<MiscRepository> noteRepositoryProvider,
                                   Provider<AppUtils> appUtilsProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.contactDaoProvider = contactDaoProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.noteRepositoryProvider = noteRepositoryProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static SummaryPresenterFactory create(Provider<CustomerDataSource> apiProvider,
                                                 Provider<ContractDataSource> daoProvider,
                                                 Provider<AssetRepository> contactDaoProvider,
                                                 Provider<JobRepository> attachmentRepositoryProvider,
                                                 Provider<MiscRepository> noteRepositoryProvider,
                                                 Provider<AppUtils> appUtilsProvider) {
        return new SummaryPresenterFactory(apiProvider, daoProvider, contactDaoProvider, attachmentRepositoryProvider, noteRepositoryProvider, appUtilsProvider);
    }

    /**
     * Parameters follow the CustomerDetailViewModel constructor order, so get() must pass
     * providers in this same sequence.
     */
    public static CustomerDetailViewModel newInstance(CustomerDataSource customerRepository,
                                                      ContractDataSource contractRepository,
                                                      AssetRepository assetRepository,
                                                      JobRepository jobRepository,
                                                      MiscRepository miscRepository,
                                                      AppUtils commonUtils) {
        return new CustomerDetailViewModel(customerRepository, contractRepository, assetRepository, jobRepository, miscRepository, commonUtils);
    }

    @Override
    public CustomerDetailViewModel get() {
        // Providers are queried left to right on every call, so no dependency is cached here and
        // each call yields a separate view model.
        return newInstance(apiProvider.get(), daoProvider.get(), contactDaoProvider.get(), attachmentRepositoryProvider.get(), noteRepositoryProvider.get(), appUtilsProvider.get());
    }
}
