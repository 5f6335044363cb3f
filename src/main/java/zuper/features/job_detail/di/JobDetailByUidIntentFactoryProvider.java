/*
 * Supplies JobDetailByUidIntentFactory objects to dagger: get() builds a new factory on every
 * call, while getInstance() hands out one shared provider.
 */
package zuper.features.job_detail.di;

public final class JobDetailByUidIntentFactoryProvider implements dagger.internal.Factory<JobDetailByUidIntentFactory> {
    @Override
    public JobDetailByUidIntentFactory get() {
        return createInstance();
    }

    public static JobDetailByUidIntentFactoryProvider getInstance() {
        return JobDetailByUidIntentFactoryProvider.SingletonHolder.INSTANCE;
    }

    public static JobDetailByUidIntentFactory createInstance() {
        return new JobDetailByUidIntentFactory();
    }

    /**
     * Loaded on the first getInstance() call, so the shared provider is created lazily.
     */
    private static final class SingletonHolder {
        private static final JobDetailByUidIntentFactoryProvider INSTANCE = new JobDetailByUidIntentFactoryProvider();
    }
}
