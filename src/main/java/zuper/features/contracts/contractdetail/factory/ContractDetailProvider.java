/*
 * Supplies ContractDetailViewModel instances through Dagger's Factory interface. getInstance
 * returns one shared provider, and each get call builds a new view model.
 */
package zuper.features.contracts.contractdetail.factory;

import dagger.internal.Factory;

public final class ContractDetailProvider implements Factory<ContractDetailViewModel> {
    /**
     * Lazy holder: INSTANCE is created the first time getInstance touches Holder.
     */
    private static final class Holder {
        private static final ContractDetailProvider INSTANCE = new ContractDetailProvider();
    }

    public static ContractDetailProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ContractDetailViewModel create() {
        return new ContractDetailViewModel();
    }

    @Override
    public ContractDetailViewModel get() {
        return create();
    }
}
