/*
 * Base for a list row binding. The constructor accepts fourteen views from the subclass but keeps
 * only the left, right and bottom panels and the title text as public fields for callers.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final ConstraintLayout bottomPanel;

  public final TextView titleView;

  /**
   * Views arrive by position, and several share a type, so argument order must line up exactly
   * with the subclass's slot casts.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, ImageView enterImage, ImageView imageView,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel, ConstraintLayout bottomPanel,
      LinearLayout bottomLayout, TextView centerDate, TextView centerTime, TextView countView,
      TextView messageView, TextView titleView, TextView rightDate, TextView rightTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.titleView = titleView;
  }
}
