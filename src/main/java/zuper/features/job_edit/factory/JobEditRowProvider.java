/*
 * Supplies UpdateJobCustomFieldsIntentFactory to Dagger. get() delegates to the static create(),
 * so each call yields a distinct object, while the JVM builds the single JobEditRowProvider lazily
 * when getInstance first loads Holder.
 */
package zuper.features.job_edit.factory;

import dagger.internal.Factory;

public final class JobEditRowProvider implements Factory<UpdateJobCustomFieldsIntentFactory> {
    public static JobEditRowProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static UpdateJobCustomFieldsIntentFactory create() {
        return new UpdateJobCustomFieldsIntentFactory();
    }

    @Override
    public UpdateJobCustomFieldsIntentFactory get() {
        return create();
    }

    private static final class Holder {
        private static final JobEditRowProvider INSTANCE = new JobEditRowProvider();
    }
}
