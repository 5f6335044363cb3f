/*
 * Supplies JobDetailIntentFactory objects to dagger: get() and createInstance() return a fresh
 * factory on each call, and getInstance() returns a single provider that the holder class creates
 * lazily.
 */
package zuper.features.job_detail.di;

public final class JobDetailIntentFactoryProvider implements dagger.internal.Factory<JobDetailIntentFactory> {
    @Override
    public JobDetailIntentFactory get() {
        return createInstance();
    }

    public static JobDetailIntentFactoryProvider getInstance() {
        return JobDetailIntentFactoryProvider.SingletonHolder.INSTANCE;
    }

    public static JobDetailIntentFactory createInstance() {
        return new JobDetailIntentFactory();
    }

    private static final class SingletonHolder {
        private static final JobDetailIntentFactoryProvider INSTANCE = new JobDetailIntentFactoryProvider();
    }
}
