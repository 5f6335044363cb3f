/*
 * Abstract holder for a list screen: a RecyclerView, an included ScreenStateBinding for the empty
 * state, and a Resource variable set through setListItem.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.libraries.core.bindings.ScreenStateBinding;

public abstract class JobDetailItemsBinding extends ViewDataBinding {
  /**
   * Backs the value given to setListItem, which accepts null.
   */
  protected zuper.libraries.data.resource2.Resource mAdapter;

  @NonNull
  public final ScreenStateBinding emptyState;

  @NonNull
  public final RecyclerView listView;

  protected JobDetailItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScreenStateBinding emptyState, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.listView = listView;
  }

  public abstract void setListItem(@Nullable zuper.libraries.data.resource2.Resource adapter);
}
