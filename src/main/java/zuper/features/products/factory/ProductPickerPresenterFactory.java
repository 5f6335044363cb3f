/*
 * Supplies a new AddLineItemIntentFactory on each get() call through the static newInstance. The
 * factory object itself is one shared instance, created when getInstance first loads the nested
 * holder class.
 */
package zuper.features.products.factory;

import dagger.internal.Factory;

public final class ProductPickerPresenterFactory implements Factory<AddLineItemIntentFactory> {

    private static final class Holder {
        private static final ProductPickerPresenterFactory INSTANCE = new ProductPickerPresenterFactory();
    }

    public static ProductPickerPresenterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static AddLineItemIntentFactory newInstance() {
        return new AddLineItemIntentFactory();
    }

    @Override
    public AddLineItemIntentFactory get() {
        return newInstance();
    }
}
