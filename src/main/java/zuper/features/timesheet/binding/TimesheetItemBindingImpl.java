/*
 * Creates the timesheet list item binding from an inflated card and tracks a single dirty flag.
 * The public constructor walks the tree into 14 slots: the root card at slot 0 and the thirteen
 * id-mapped views at slots 1 to 13. The private constructor passes those views to the parent in
 * its parameter order. No variables exist, so a bind pass clears the flag and updates no view.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.timesheet.ViewIds;

public class TimesheetItemBindingImpl extends TimesheetItemBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdToIndex;
  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    // Each number must agree with the index cast in the private constructor; for example,
    // itemGuideline at 13 is read back as the Guideline in bindings[13].
    viewIdToIndex.put(ViewIds.itemHeader, 1);
    viewIdToIndex.put(ViewIds.itemDateText, 2);
    viewIdToIndex.put(ViewIds.itemDayText, 3);
    viewIdToIndex.put(ViewIds.itemStartTimeText, 4);
    viewIdToIndex.put(ViewIds.itemEndTimeText, 5);
    viewIdToIndex.put(ViewIds.itemJobLabel, 6);
    viewIdToIndex.put(ViewIds.itemJobText, 7);
    viewIdToIndex.put(ViewIds.itemDurationLabel, 8);
    viewIdToIndex.put(ViewIds.itemDurationText, 9);
    viewIdToIndex.put(ViewIds.itemBreakText, 10);
    viewIdToIndex.put(ViewIds.itemNoteLabel, 11);
    viewIdToIndex.put(ViewIds.itemNoteText, 12);
    viewIdToIndex.put(ViewIds.itemGuideline, 13);
  }
  // views
  @NonNull
  private final MaterialCardView rootCard;

  public TimesheetItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots is one for the root card plus the thirteen id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdToIndex));
  }
  private TimesheetItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots appear out of sequence because they follow the parent constructor's parameter order,
    // which begins with the guideline (13) and the header (1).
    super(bindingComponent, root, 0
        , (Guideline) bindings[13]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        );
    this.rootCard = (MaterialCardView) bindings[0];
    // The root's mapping tag is cleared, and setRootTag attaches this binding to the root view.
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit ever set here; any non-zero value counts as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is declared, so every id returns true and nothing is kept.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
