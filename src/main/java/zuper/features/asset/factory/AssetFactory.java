/*
 * Supplies AssetDetailIntentFactory objects for dependency injection: one shared AssetFactory,
 * created lazily, hands out a new AssetDetailIntentFactory on every get().
 */
package zuper.features.asset.factory;

import dagger.internal.Factory;

public final class AssetFactory implements Factory<AssetDetailIntentFactory> {
    /**
     * The holder class is loaded on the first getInstance() call, so the shared factory is built
     * once and only when first asked for, with class initialisation making that thread safe.
     */
    private static final class InstanceHolder {
        private static final AssetFactory INSTANCE = new AssetFactory();
    }

    @Override
    public AssetDetailIntentFactory get() {
        return newInstance();
    }

    public static AssetFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AssetDetailIntentFactory newInstance() {
        return new AssetDetailIntentFactory();
    }
}
