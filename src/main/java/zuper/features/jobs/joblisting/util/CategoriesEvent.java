/*
 * Wraps one ActivityList of job categories. It is set in the constructor and read back through a
 * getter, and there is no setter.
 */
package zuper.features.jobs.joblisting.util;

import zuper.libraries.data.activity.ActivityList;

public class CategoriesEvent {

    private ActivityList jobCategories;


    public CategoriesEvent(ActivityList jobCategories) {
        this.jobCategories = jobCategories;
    }

    public ActivityList getJobCategories() {
        return jobCategories;
    }
}
