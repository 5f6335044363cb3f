/*
 * Holds one fixed int constant, STYLE_ID; as a static final literal, it is inlined into the code
 * that reads it.
 */
package zuper.features.job_checklist;

public final class CheckListStyleIds {
    public static final int STYLE_ID = 2130968904;
}
