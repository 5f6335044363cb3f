/*
 * Declares two fixed int constants and nothing else, no methods.
 */
package zuper.features.job_detail;

public final class LayoutResIdsSecond {
	public static final int res_7f040148 = 2130968904;
	public static final int res_7f040149 = 2130968905;
}
