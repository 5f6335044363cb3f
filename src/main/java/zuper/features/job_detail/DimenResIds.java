/*
 * Holds two fixed int constants, with no methods or other state.
 */
package zuper.features.job_detail;

public final class DimenResIds {
	public static final int res_7f0e0014 = 2131623956;
	public static final int res_7f0e0016 = 2131623958;
}
