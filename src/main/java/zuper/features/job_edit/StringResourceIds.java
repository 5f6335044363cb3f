/*
 * Holds a single string resource id constant, appTitleStringId, for this feature.
 */
package zuper.features.job_edit;

public final class StringResourceIds {
    public static final int appTitleStringId = 2131623960;
}
