/*
 * Drawable resource ids for the jobs screens. PLACEHOLDER has a different name from its resource,
 * ic_empty_jobs, while the others keep their resource names.
 */
package zuper.features.jobs;

/**
 * Drawable resource ids.
 */
public final class JobsDrawables {
    public final static int PLACEHOLDER = R.drawable.ic_empty_jobs;
    public final static int ic_empty_customers = R.drawable.ic_empty_customers;
    public final static int ic_priority_high = R.drawable.ic_priority_high;
    public final static int ic_priority_low = R.drawable.ic_priority_low;
    public final static int ic_priority_medium = R.drawable.ic_priority_medium;
    public final static int ic_priority_urgent = R.drawable.ic_priority_urgent;
}
