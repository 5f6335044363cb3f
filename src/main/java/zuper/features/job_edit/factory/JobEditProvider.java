/*
 * A Dagger Factory that gives out a new JobEditAddressIntentFactory on each get() through
 * create(). getInstance returns one shared provider, which is built the first time Holder is
 * loaded.
 */
package zuper.features.job_edit.factory;

import dagger.internal.Factory;

public final class JobEditProvider implements Factory<JobEditAddressIntentFactory> {
    public static JobEditProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static JobEditAddressIntentFactory create() {
        return new JobEditAddressIntentFactory();
    }

    @Override
    public JobEditAddressIntentFactory get() {
        return create();
    }

    private static final class Holder {
        private static final JobEditProvider INSTANCE = new JobEditProvider();
    }
}
