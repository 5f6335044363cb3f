/*
 * Supplies CheckListIntentFactory objects to Dagger through one shared provider, whose get builds
 * a new factory on every call.
 */
package zuper.features.job_checklist.inject;

import dagger.internal.Factory;

public final class ChecklistProvider implements Factory<CheckListIntentFactory> {

    public static ChecklistProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }


    public static CheckListIntentFactory createChecklist(){
        return new CheckListIntentFactory();
    }

    @Override
    public CheckListIntentFactory get() {
        return createChecklist();
    }


    /**
     * This holder is loaded on the first getInstance call, so the shared provider is created
     * lazily and only once.
     */
    private static final class InstanceHolder{
        private static final ChecklistProvider INSTANCE = new ChecklistProvider();
    }
}
