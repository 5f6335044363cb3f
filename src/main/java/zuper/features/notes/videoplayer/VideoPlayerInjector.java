/*
 * Stores a given CacheDataSourceFactory into a VideoPlayerActivity's field, with no checks.
 */
package zuper.features.notes.videoplayer;

public final class VideoPlayerInjector {

    public static void injectCacheFactory(VideoPlayerActivity instance,
        CacheDataSourceFactory cacheFactory) {
        instance.cacheDataSourceFactory = cacheFactory;
    }
}
