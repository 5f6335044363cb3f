/*
 * Supplies EstimatePickerRouter objects through Dagger's Factory interface: there is a single
 * lazily created factory, and every get or create call builds a fresh router.
 */
package zuper.features.estimate.navigation;

import dagger.internal.Factory;

public final class EstimatePickerRouterFactory implements Factory<EstimatePickerRouter> {

    private static final class Holder {

        private static final EstimatePickerRouterFactory instance = new EstimatePickerRouterFactory();
    }

    public static EstimatePickerRouterFactory getInstance() {
        return Holder.instance;
    }

    public static EstimatePickerRouter create() {
        return new EstimatePickerRouter();
    }

    @Override
    public EstimatePickerRouter get() {
        return create();
    }
}
