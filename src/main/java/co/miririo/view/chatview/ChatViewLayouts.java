/*
 * Mirrors each R.layout id of the chat view and its message rows as a static int field with the
 * same name. The binding classes pass these fields to ViewDataBinding's inflateInternal and bind
 * as the layout id, so a renamed layout must be renamed here too.
 */
package co.miririo.view.chatview;

/**
 * Layout resource ids of the chat view and its message rows, by layout name.
 */
public final class ChatViewLayouts {
  public static final int custom_audio_record_toast = R.layout.custom_audio_record_toast;
  public static final int item_received_audio = R.layout.item_received_audio;
  public static final int item_received_doc = R.layout.item_received_doc;
  public static final int item_received_image = R.layout.item_received_image;
  public static final int item_received_message = R.layout.item_received_message;
  public static final int item_received_video = R.layout.item_received_video;
  public static final int item_sent_audio = R.layout.item_sent_audio;
  public static final int item_sent_doc = R.layout.item_sent_doc;
  public static final int item_sent_image = R.layout.item_sent_image;
  public static final int item_sent_message = R.layout.item_sent_message;
  public static final int item_sent_video = R.layout.item_sent_video;
  public static final int layout_chat_view = R.layout.layout_chat_view;
}
