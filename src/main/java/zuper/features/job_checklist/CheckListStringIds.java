/*
 * Holds a single fixed int constant, STRING_ID, which callers inline when they compile.
 */
package zuper.features.job_checklist;

public final class CheckListStringIds {
    public static final int STRING_ID = 2131951926;
}
