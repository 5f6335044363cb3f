/*
 * Builds a MapTaskCreator from a map of String keys to UploadQueueProcessor providers, as a
 * Factory for dependency injection. The static create wraps a map provider. newInstance builds
 * directly from an already resolved map. get() joins the two.
 */
package zuper.libraries.uploadqueue;

import java.util.Map;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<MapTaskCreator> {

    private final javax.inject.Provider<Map<String, javax.inject.Provider<UploadQueueProcessor>>> providersMap;

    public ViewModelFactoryProvider(javax.inject.Provider<Map<String, javax.inject.Provider<UploadQueueProcessor>>> providersMap) {
        this.providersMap = providersMap;
    }

    public static ViewModelFactoryProvider create(
            javax.inject.Provider<Map<String, javax.inject.Provider<UploadQueueProcessor>>> providersMap) {
        return new ViewModelFactoryProvider(providersMap);
    }

    public static MapTaskCreator newInstance(
            Map<String, javax.inject.Provider<UploadQueueProcessor>> providersMap) {
        return new MapTaskCreator(providersMap);
    }

    @Override
    public MapTaskCreator get() {
        // The map provider is resolved again on each call, and each call returns a new
        // MapTaskCreator. Nothing is cached here.
        return newInstance(providersMap.get());
    }

}
