/*
 * Exposes the id-bearing views of the sent-audio item layout as typed final fields. These include
 * a WaveformSeekBar from this package next to stock ImageView, ProgressBar and TextView widgets.
 * The static inflate and bind methods delegate to the data binding library, which builds
 * ItemSentAudioBindingImpl. That subclass collects the views into a six-slot array and passes
 * slots 1 to 5 here, keeping the root only in slot 0.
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

/**
 * Holds the views of item_sent_audio that have ids. ItemSentAudioBindingImpl supplies them from the bindings array.
 */
public abstract class ItemSentAudioBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ImageView imagePlayPause;

  public final ProgressBar progressAudio;

  public final WaveformSeekBar waveformSeekBar;

  public final TextView textMessageTime;

  /**
   * The Impl casts each argument before this runs, so a view of the wrong class in the layout
   * fails there with a ClassCastException and never reaches these fields.
   */
  protected ItemSentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ImageView imagePlayPause, ProgressBar progressAudio, WaveformSeekBar waveformSeekBar, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imagePlayPause = imagePlayPause;
    this.progressAudio = progressAudio;
    this.waveformSeekBar = waveformSeekBar;
    this.textMessageTime = textMessageTime;
  }

  /**
   * Short form of the four-argument inflate, with the library's default component filled in.
   */
  public static ItemSentAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSentAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemSentAudioBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_sent_audio, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemSentAudioBinding bind(View view) {
    return (ItemSentAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_sent_audio);
  }
}
