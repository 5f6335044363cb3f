/*
 * Collects array resource ids for the jobs screens. Labels and values come as separate arrays,
 * such as sortByLabels and sortByValues.
 */
package zuper.features.jobs;

/**
 * Array resource ids.
 */
public final class JobsArrayIds {
    /**
     * Named colors, but it refers to avatar_colors.
     */
    public final static int colors = R.array.avatar_colors;
    public final static int dateRangeLabelsArray = R.array.dateRangeLabelsArray;
    public final static int periodLabelsArray = R.array.periodLabelsArray;
    public final static int periodValuesArray = R.array.periodValuesArray;
    public final static int sortByLabels = R.array.sortByLabels;
    public final static int sortByValues = R.array.sortByValues;
    public final static int sortOrderLabels = R.array.sortOrderLabels;
    public final static int sortOrderValues = R.array.sortOrderValues;
}
