package zuper.features.job_detail.di;

/**
 * get never caches: every call builds a new JobDetailIntentFactory, while getInstance always
 * returns one shared provider.
 */
public final class DetailFactoryProvider implements dagger.internal.Factory<JobDetailIntentFactory> {
    @Override
    public JobDetailIntentFactory get() {
        return createInstance();
    }

    public static DetailFactoryProvider getInstance() {
        return DetailFactoryProvider.SingletonHolder.INSTANCE;
    }

    public static JobDetailIntentFactory createInstance() {
        return new JobDetailIntentFactory();
    }

    private static final class SingletonHolder {
        private static final DetailFactoryProvider INSTANCE = new DetailFactoryProvider();
    }
}
