/*
 * Builds AttachmentUploadViewModel instances for Dagger from two providers, one for an
 * EstimateInvoiceDataSource and one for a MiscRepository. create and the constructor only store
 * the providers. get resolves both and hands them to newInstance, which also lets callers build a
 * view model from ready instances.
 */
package zuper.features.estimate_invoice_common.estimateinvoiceattachment;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;
import zuper.libraries.data.misc.MiscRepository;

public final class EstimateInvoiceAttachmentFactory implements dagger.internal.Factory<AttachmentUploadViewModel> {

    private final javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider;
    /**
     * Supplies the MiscRepository that is passed as the view model's second argument.
     */
    private final javax.inject.Provider<MiscRepository> attachmentProvider;

    public EstimateInvoiceAttachmentFactory(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider,
                                            javax.inject.Provider<MiscRepository> attachmentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.attachmentProvider = attachmentProvider;
    }

    public static EstimateInvoiceAttachmentFactory create(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider,
                                                          javax.inject.Provider<MiscRepository> attachmentProvider) {
        return new EstimateInvoiceAttachmentFactory(repositoryProvider, attachmentProvider);
    }

    public static AttachmentUploadViewModel newInstance(EstimateInvoiceDataSource repository, MiscRepository attachmentRepository) {
        return new AttachmentUploadViewModel(repository, attachmentRepository);
    }

    @Override
    public AttachmentUploadViewModel get() {
        // Argument order matters: the data source goes first and the MiscRepository second,
        // matching AttachmentUploadViewModel's constructor.
        return newInstance(repositoryProvider.get(), attachmentProvider.get());
    }
}
