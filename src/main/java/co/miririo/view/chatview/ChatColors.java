package co.miririo.view.chatview;

/**
 * Colour resource ids of the chat view's mic and send buttons (pinned to ChatViewResourceIds).
 */
public final class ChatColors {
  public static final int idleMic = R.color.chat_mic_idle;

  public static final int recordedMic = R.color.chat_mic_recorded;

  public static final int sendDisabled = R.color.chat_send_disabled;

  public static final int sendEnabled = R.color.chat_send_enabled;
}
