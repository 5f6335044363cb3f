package zuper.libraries.uploadqueue;

import java.util.Map;

/**
 * get() builds a new MapTaskCreator on every call.
 */
public final class ViewModelFactoryProvider implements i.a.d<MapTaskCreator> {

    private final m.a.a<Map<String, m.a.a<UploadQueueProcessor>>> providersMap;

    public ViewModelFactoryProvider(m.a.a<Map<String, m.a.a<UploadQueueProcessor>>> providersMap) {
        this.providersMap = providersMap;
    }

    public static ViewModelFactoryProvider create(
            m.a.a<Map<String, m.a.a<UploadQueueProcessor>>> providersMap) {
        return new ViewModelFactoryProvider(providersMap);
    }

    public static MapTaskCreator newInstance(
            Map<String, m.a.a<UploadQueueProcessor>> providersMap) {
        return new MapTaskCreator(providersMap);
    }

    @Override
    public MapTaskCreator get() {
        // The map provider is asked again on each call; nothing is cached here.
        return newInstance(providersMap.get());
    }

}
