package zuper.features.notes.videoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class CacheDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private Cache cache;
    private final DefaultDataSourceFactory upstreamFactory;

    /**
     * The upstream factory and its bandwidth meter are built once here. They are then shared by
     * every data source that createDataSource() returns.
     */
    public CacheDataSourceFactory(Context context, Cache cache) {
        this.context = context;
        this.cache = cache;
        String userAgent = Util.getUserAgent(context, "notesapp");
        // This one meter instance is handed to both upstream factories.
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context).build();
        upstreamFactory = new DefaultDataSourceFactory(context,bandwidthMeter,
            new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    /**
     * Every call returns a new data source, but all of them share the one cache.
     */
    @Override
    public DataSource createDataSource() {
        // String.valueOf turns a null cache into the text "null" instead of throwing.
        timber.log.Timber.d(String.valueOf(cache));
        // 30 MB cache sink, flags 3 = block on cache and ignore cache on error
        return new com.google.android.exoplayer2.upstream.cache.CacheDataSource(cache, upstreamFactory.createDataSource(),
            new FileDataSource(), new CacheDataSink(cache, 31457280L), 3, null);
    }

}
