/*
 * Dagger factory for NearByIntentFactory. getInstance returns one shared factory that the holder
 * class creates on first use, while get and createModel build a new NearByIntentFactory on every
 * call.
 */
package zuper.features.nearby.navigation;

import dagger.internal.Factory;

public final class NearbyModelFactory implements Factory<NearByIntentFactory> {
    public static NearbyModelFactory getInstance() {
        return NearbyModelFactory.InstanceHolder.INSTANCE;
    }

    public static NearByIntentFactory createModel() {
        return new NearByIntentFactory();
    }

    @Override
    public NearByIntentFactory get() {
        return createModel();
    }

    private static final class InstanceHolder {
        private static final NearbyModelFactory INSTANCE;

        static {
            INSTANCE = new NearbyModelFactory();
        }
    }
}
