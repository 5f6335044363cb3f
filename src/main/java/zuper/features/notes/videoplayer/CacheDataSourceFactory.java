package zuper.features.notes.videoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.q_2;
import com.google.android.exoplayer2.upstream.m_2;
import com.google.android.exoplayer2.upstream.s_2;
import com.google.android.exoplayer2.upstream.u_2;
import com.google.android.exoplayer2.util.l0;

public class CacheDataSourceFactory implements m_2.a {

    private final Context context;
    private q_2 cache;
    private final s_2 upstreamFactory;

    /**
     * The upstream factory and its bandwidth meter are built once here. They are then shared by
     * every data source that a() returns.
     */
    public CacheDataSourceFactory(Context context, q_2 cache) {
        this.context = context;
        this.cache = cache;
        String userAgent = l0.c0(context, "notesapp");
        // This one meter instance is handed to both upstream factories.
        com.google.android.exoplayer2.upstream.q_2 bandwidthMeter = new com.google.android.exoplayer2.upstream.q_2.b(context).a();
        upstreamFactory = new s_2(context,bandwidthMeter,
            new u_2(userAgent, bandwidthMeter));
    }

    /**
     * Every call returns a new data source, but all of them share the one cache.
     */
    @Override
    public m_2 a() {
        // String.valueOf turns a null cache into the text "null" instead of throwing.
        timber.log.Timber.d(String.valueOf(cache));
        // 30 MB cache sink, flags 3 = block on cache and ignore cache on error
        return new com.google.android.exoplayer2.upstream.cache.c(cache, upstreamFactory.a(),
            new FileDataSource(), new CacheDataSink(cache, 31457280L), 3, null);
    }

}
