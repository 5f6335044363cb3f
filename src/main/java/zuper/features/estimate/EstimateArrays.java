/*
 * Re-exposes four of this module's array resource ids as public fields: sort_by and sort_type each
 * have a constants array and a types array.
 */
package zuper.features.estimate;

/**
 * Array resource ids of the estimate screens.
 */
public final class EstimateArrays {
    public static final int estimate_sort_by_constants = R.array.estimate_sort_by_constants;
    public static final int estimate_sort_by_types = R.array.estimate_sort_by_types;
    public static final int estimate_sort_type_constants = R.array.estimate_sort_type_constants;
    public static final int estimate_sort_types = R.array.estimate_sort_types;
}
