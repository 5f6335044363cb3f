/*
 * Mirrors R.string ids for the chat view's send, upload and load error titles and messages, the
 * record hint and the audio playback error as static int fields, each equal to its R.string value.
 */
package co.miririo.view.chatview;

/**
 * String resource ids of the chat view's states, hints and errors.
 */
public final class ChatStrings {
  public static final int sendErrorTitle = R.string.chat_send_error_title;

  public static final int sendErrorMessage = R.string.chat_send_error_message;

  public static final int uploadErrorTitle = R.string.chat_upload_error_title;

  public static final int uploadErrorMessage = R.string.chat_upload_error_message;

  public static final int loadErrorTitle = R.string.chat_load_error_title;

  public static final int loadErrorMessage = R.string.chat_load_error_message;

  public static final int recordHint = R.string.chat_record_hint;

  public static final int audioPlayError = R.string.chat_audio_play_error;
}
