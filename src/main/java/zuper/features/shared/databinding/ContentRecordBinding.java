/*
 * Holds typed view references for a record layout on top of ViewDataBinding. The constructor
 * receives every view from the concrete subclass but keeps only the header, footer and three panel
 * references as public fields; the other views are accepted and dropped.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRecordBinding extends ViewDataBinding {

  public final View headerView;

  public final View footerView;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout centerPanel;

  public final ConstraintLayout rightPanel;

  /**
   * Subclasses pass views already cast from their slot array, by position. The super call comes
   * first so the base records the root and the local field count before the fields are set.
   */
  protected ContentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, View footerView, ImageView profilePicture, ImageView imageView,
      ImageView recordButtonIcon, ConstraintLayout leftPanel, ConstraintLayout centerPanel,
      ConstraintLayout rightPanel, LinearLayout bottomPanel, TextView author,
      TextView enterProfileName, TextView messageView, TextView timeNextToProfile,
      TextView titleAuthor, TextView titleView, TextView titleVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.footerView = footerView;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
  }
}
