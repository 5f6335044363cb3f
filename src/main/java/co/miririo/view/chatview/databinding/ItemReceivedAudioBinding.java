/*
 * Typed holder for the seven views of a received audio row that have ids: the date divider, the
 * sender's avatar and name, the play/pause button, the progress bar, the waveform seek bar and the
 * time. The constructor only stores the views it is handed. The static inflate and bind methods
 * create instances through ViewDataBinding with ChatViewLayouts.item_received_audio.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.miririo.view.chatview.WaveformSeekBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of item_received_audio that have ids. ItemReceivedAudioBindingImpl supplies them from the bindings array.
 */
public abstract class ItemReceivedAudioBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ShapeableImageView imageUser;

  public final TextView textUserName;

  public final ImageView imagePlayPause;

  public final ProgressBar progressAudio;

  /**
   * The field is typed as the module's WaveformSeekBar, so the view with this id has to be that
   * class for the cast in the Impl to pass.
   */
  public final WaveformSeekBar waveformSeekBar;

  public final TextView textMessageTime;

  /**
   * The parameter order must match the casts in ItemReceivedAudioBindingImpl, which hands over
   * bindings[1] to bindings[7] in this same order.
   */
  protected ItemReceivedAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ShapeableImageView imageUser, TextView textUserName, ImageView imagePlayPause, ProgressBar progressAudio, WaveformSeekBar waveformSeekBar, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageUser = imageUser;
    this.textUserName = textUserName;
    this.imagePlayPause = imagePlayPause;
    this.progressAudio = progressAudio;
    this.waveformSeekBar = waveformSeekBar;
    this.textMessageTime = textMessageTime;
  }

  public static ItemReceivedAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot false, the new row is not added to root; root then only supplies layout
    // params.
    return ViewDataBinding.<ItemReceivedAudioBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_received_audio, root, attachToRoot, component);
  }

  public static ItemReceivedAudioBinding bind(View view) {
    return (ItemReceivedAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_received_audio);
  }
}
