/*
 * Dagger factory for CustomerNotesViewModel that keeps five providers. On each get() it resolves
 * all five and passes the results to newInstance, which builds a fresh view model. The constructor
 * and create only store the providers, so building the factory touches no dependency. newInstance
 * can also be called with dependencies that are already built.
 */
package zuper.features.customers.customerdetail.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;

public final class EditPresenterFactory implements Factory<CustomerNotesViewModel> {
    private final Provider<CustomerDataSource> apiProvider;

    /**
     * Supplies the AppPreferences that newInstance receives as preferencesHelper.
     */
    private final Provider<AppPreferences> localStoreProvider;

    private final Provider<AppUtils> appUtilsProvider;

    /**
     * Supplies the MiscRepository, passed as the fourth argument.
     */
    private final Provider<MiscRepository> noteRepositoryProvider;

    /**
     * Supplies the UploadQueue, the last constructor argument.
     */
    private final Provider<UploadQueue> uploadQueueProvider;

    public EditPresenterFactory(Provider<CustomerDataSource> apiProvider, Provider<AppPreferences> localStoreProvider, Provider<AppUtils> appUtilsProvider, Provider<MiscRepository> noteRepositoryProvider, Provider<UploadQueue> uploadQueueProvider
    ) {
        this.apiProvider = apiProvider;
        this.localStoreProvider = localStoreProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.noteRepositoryProvider = noteRepositoryProvider;
        this.uploadQueueProvider = uploadQueueProvider;
    }

    public static EditPresenterFactory create(Provider<CustomerDataSource> apiProvider, Provider<AppPreferences> localStoreProvider, Provider<AppUtils> appUtilsProvider, Provider<MiscRepository> noteRepositoryProvider, Provider<UploadQueue> uploadQueueProvider
    ) {
        return new EditPresenterFactory(apiProvider, localStoreProvider, appUtilsProvider, noteRepositoryProvider, uploadQueueProvider);
    }

    /**
     * Argument order must match the CustomerNotesViewModel constructor: data source, preferences,
     * utils, misc repository, upload queue.
     */
    public static CustomerNotesViewModel newInstance(CustomerDataSource customerRepository, AppPreferences preferencesHelper, AppUtils commonUtils, MiscRepository miscRepository, UploadQueue uploadQueue) {
        return new CustomerNotesViewModel(customerRepository, preferencesHelper, commonUtils, miscRepository, uploadQueue);
    }

    @Override
    public CustomerNotesViewModel get() {
        // Each call asks all five providers again, left to right, and returns a new view model, so
        // nothing is cached between calls.
        return newInstance(apiProvider.get(), localStoreProvider.get(), appUtilsProvider.get(), noteRepositoryProvider.get(), uploadQueueProvider.get());
    }
}
