/*
 * Follows the same pattern for ProductPickerIntentFactory. get() and newInstance build a fresh
 * object on every call, while one shared factory instance is created lazily through the holder on
 * the first getInstance call.
 */
package zuper.features.products.factory;

import dagger.internal.Factory;

public final class ProductPresenterFactory implements Factory<ProductPickerIntentFactory> {

    private static final class Holder {
        private static final ProductPresenterFactory INSTANCE = new ProductPresenterFactory();
    }

    public static ProductPresenterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProductPickerIntentFactory newInstance() {
        return new ProductPickerIntentFactory();
    }

    @Override
    public ProductPickerIntentFactory get() {
        return newInstance();
    }
}
