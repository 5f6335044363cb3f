/*
 * Dagger factory for Downloader. One shared factory instance sits in the nested Holder class and
 * is created on first use through JVM class initialization, while every get() or create() call
 * builds a new Downloader.
 */
package zuper.libraries.data.remote;

import dagger.internal.Factory;

public final class RemoteDataSourceProvider implements Factory<Downloader> {

    private static final class Holder {

        private static final RemoteDataSourceProvider instance = new RemoteDataSourceProvider();
    }

    public static RemoteDataSourceProvider getInstance() {
        return Holder.instance;
    }

    public static Downloader create() {
        return new Downloader();
    }

    @Override
    public Downloader get() {
        return create();
    }
}
