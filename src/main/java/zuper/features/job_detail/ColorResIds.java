package zuper.features.job_detail;

/**
 * Values equal their names' hex digits in decimal: 0x7f130002 = 2131951618.
 */
public final class ColorResIds {
	public static final int res_7f130002 = 2131951618;
	public static final int res_7f130136 = 2131951926;
	public static final int res_7f130138 = 2131951928;

	// Themes handed to the file and image pickers.
	public static final int filePickerTheme = R.style.JobDetailFilePickerTheme;
	public static final int imagePickerTheme = R.style.JobDetailImagePickerTheme;
}
