/*
 * Abstract binding for activity_video_player that exposes the player view and its container and
 * declares no variables. bind wraps an inflated view, and the one-argument form uses the default
 * component.
 */
package zuper.features.notes.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.PlayerView;

import zuper.features.notes.LayoutResourceIds;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  public final FrameLayout playerContainer;

  public final PlayerView playerView;

  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, FrameLayout playerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.playerContainer = playerContainer;
  }

  public static ActivityVideoPlayerBinding bind(View view) {
    return ActivityVideoPlayerBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(View view, Object component) {
    // The cast relies on the mapper returning ActivityVideoPlayerBindingImpl, which needs the root
    // tag "layout/activity_video_player_0".
    return (ActivityVideoPlayerBinding)ViewDataBinding.bind(component, view, LayoutResourceIds.activity_video_player);
  }
}
