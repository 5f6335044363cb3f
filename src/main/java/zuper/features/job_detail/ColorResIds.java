package zuper.features.job_detail;

/**
 * Values equal their names' hex digits in decimal: 0x7f130002 = 2131951618.
 */
public final class ColorResIds {
	public static final int res_7f130002 = 2131951618;
	public static final int res_7f130136 = 2131951926;
	public static final int res_7f130138 = 2131951928;
}
