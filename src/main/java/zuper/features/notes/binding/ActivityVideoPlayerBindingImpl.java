/*
 * Concrete binding for activity_video_player with nothing to bind. It has two slots: the root
 * container at 0, found by its tag, and the player view at 1, found by id. Its dirty flag only
 * tracks whether invalidateAll() has run since the last pass.
 */
package zuper.features.notes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import zuper.features.notes.ViewResourceIds;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {
  private static final ViewDataBinding.IncludedLayouts includes =null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewResourceIds.player_view, 1);
  }

  private long dirtyFlags = -1L;

  public ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PlayerView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // The container is the root, so its binding tag is cleared here after mapping.
    this.playerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a pass only clears the pending flag.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
