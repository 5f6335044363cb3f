/*
 * Keeps the recorder screen's time label, record button, chronometer and visualizer view as public
 * fields; a status text view is accepted by the constructor but not kept.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.features.shared.customview.RecorderVisualizerView;

public abstract class RecorderBinding extends ViewDataBinding {

  public final TextView timeLabel;

  public final ImageButton recordButton;

  public final Chronometer chronometer;

  public final RecorderVisualizerView visualizer;

  /**
   * The Chronometer arrives as recordTime and is exposed as chronometer.
   */
  protected RecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeLabel, ImageButton recordButton, Chronometer recordTime,
      TextView status, RecorderVisualizerView visualizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLabel = timeLabel;
    this.recordButton = recordButton;
    this.chronometer = recordTime;
    this.visualizer = visualizer;
  }
}
