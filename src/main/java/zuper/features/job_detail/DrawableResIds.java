package zuper.features.job_detail;

/**
 * Drawables of the job chat: message states and image placeholders.
 */
public final class DrawableResIds {
  public static final int sendErrorImage = R.drawable.jd_chat_send_error;
  public static final int loadErrorImage = R.drawable.jd_chat_load_error;
  public static final int uploadErrorImage = R.drawable.jd_chat_upload_error;
  public static final int placeholder = R.drawable.jd_chat_placeholder;
  public static final int imagePlaceholder = R.drawable.jd_chat_image_placeholder;
}
