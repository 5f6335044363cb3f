/*
 * Typed view holder for the custom_audio_record_toast layout. Every inflate overload and bind goes
 * through ViewDataBinding with the layout id from ChatViewLayouts. The constructor only stores the
 * one TextView that has an id.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of custom_audio_record_toast that have ids. CustomAudioRecordToastBindingImpl supplies them from the bindings array.
 */
public abstract class CustomAudioRecordToastBinding extends ViewDataBinding {

  public final TextView textRecordHint;

  protected CustomAudioRecordToastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textRecordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRecordHint = textRecordHint;
  }

  public static CustomAudioRecordToastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAudioRecordToastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<CustomAudioRecordToastBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.custom_audio_record_toast, root, attachToRoot, component);
  }

  public static CustomAudioRecordToastBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until the caller adds it to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CustomAudioRecordToastBinding bind(View view) {
    // The cast holds only if the view was inflated from custom_audio_record_toast, the layout id
    // passed here.
    return (CustomAudioRecordToastBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.custom_audio_record_toast);
  }
}
