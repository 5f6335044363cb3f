package co.miririo.view.chatview;

/**
 * Drawable resource ids of the chat view's input bar and message rows.
 */
public final class ChatIcons {
  public static final int mic = R.drawable.ic_chat_mic;

  public static final int discardRecording = R.drawable.ic_chat_discard;

  public static final int play = R.drawable.ic_chat_play;

  public static final int pause = R.drawable.ic_chat_pause;

  public static final int imagePlaceholder = R.drawable.ic_chat_image_placeholder;
}
