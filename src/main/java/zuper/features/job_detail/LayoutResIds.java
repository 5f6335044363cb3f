package zuper.features.job_detail;

/**
 * Values equal their names' hex digits in decimal: 0x7f03001d = 2130903069.
 */
public final class LayoutResIds {
	public static final int res_7f03001d = 2130903069;
	public static final int res_7f030027 = 2130903079;

	// Job priorities: titles shown and the constants sent, index for index.
	public static final int newJobPriorities = R.array.jd_job_priority_titles;
	public static final int jobPriorityConstants = R.array.jd_job_priority_constants;
}
