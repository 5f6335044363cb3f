package zuper.features.customers;

/**
 * String array ids of the customer filter and sort sheets; each labels array pairs by index with
 * its values array.
 */
public final class ArrayResources {
    public static final int jobCountOptions = R.array.customer_job_count_options;
    public static final int sortByLabels = R.array.customer_sort_by_labels;
    public static final int sortByValues = R.array.customer_sort_by_values;
    public static final int sortOrderLabels = R.array.customer_sort_order_labels;
    public static final int sortOrderValues = R.array.customer_sort_order_values;
}
