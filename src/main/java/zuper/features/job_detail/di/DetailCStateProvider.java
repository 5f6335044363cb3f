package zuper.features.job_detail.di;

/**
 * get never caches: each call builds a new JobDetailByUidIntentFactory, while getInstance always
 * returns one shared provider.
 */
public final class DetailCStateProvider implements dagger.internal.Factory<JobDetailByUidIntentFactory> {
    @Override
    public JobDetailByUidIntentFactory get() {
        return createInstance();
    }

    public static DetailCStateProvider getInstance() {
        return DetailCStateProvider.SingletonHolder.INSTANCE;
    }

    public static JobDetailByUidIntentFactory createInstance() {
        return new JobDetailByUidIntentFactory();
    }

    private static final class SingletonHolder {
        private static final DetailCStateProvider INSTANCE = new DetailCStateProvider();
    }
}
