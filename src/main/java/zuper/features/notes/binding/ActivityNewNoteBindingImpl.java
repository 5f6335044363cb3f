/*
 * Concrete binding for activity_new_note that pushes three String variables into views.
 * mapBindings fills a 37-slot array from the inflated tree: slots 0 to 3 hold the views carrying
 * binding tags, and slots 4 to 36 come from viewsWithIds. Each setter stores its value, sets a
 * dirty bit under the instance lock and requests a rebind. executeBindings later snapshots and
 * clears the bits and updates only the views whose bits are set.
 */
package zuper.features.notes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.notes.BindingVariableIds;
import zuper.features.notes.ViewResourceIds;
import zuper.libraries.core.ui.common.BindingUtils;

public class ActivityNewNoteBindingImpl extends ActivityNewNoteBinding {
  /**
   * No included sub-layouts, so mapBindings works from ids and tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts includes =null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slots 0 to 3 are missing because those
    // views are found by tag. Adding a view needs a new slot number here, a larger count in
    // mapBindings and a matching cast in the constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewResourceIds.toolbar, 4);
    viewsWithIds.put(ViewResourceIds.footer_layout, 5);
    viewsWithIds.put(ViewResourceIds.add_attachment_button_layout, 6);
    viewsWithIds.put(ViewResourceIds.header_layout, 7);
    viewsWithIds.put(ViewResourceIds.toolbar_layout, 8);
    viewsWithIds.put(ViewResourceIds.image_view, 9);
    viewsWithIds.put(ViewResourceIds.count_label, 10);
    viewsWithIds.put(ViewResourceIds.note_content_layout, 11);
    viewsWithIds.put(ViewResourceIds.content_input, 12);
    viewsWithIds.put(ViewResourceIds.pin_check_box, 13);
    viewsWithIds.put(ViewResourceIds.root_layout, 14);
    viewsWithIds.put(ViewResourceIds.description_label, 15);
    viewsWithIds.put(ViewResourceIds.close_button, 16);
    viewsWithIds.put(ViewResourceIds.name_label, 17);
    viewsWithIds.put(ViewResourceIds.add_button, 18);
    viewsWithIds.put(ViewResourceIds.caption_label, 19);
    viewsWithIds.put(ViewResourceIds.next_button, 20);
    viewsWithIds.put(ViewResourceIds.subtitle_label, 21);
    viewsWithIds.put(ViewResourceIds.save_button, 22);
    viewsWithIds.put(ViewResourceIds.status_label, 23);
    viewsWithIds.put(ViewResourceIds.back_button, 24);
    viewsWithIds.put(ViewResourceIds.time_label, 25);
    viewsWithIds.put(ViewResourceIds.title_label, 26);
    viewsWithIds.put(ViewResourceIds.preview_image_view, 27);
    viewsWithIds.put(ViewResourceIds.note_image_container, 28);
    viewsWithIds.put(ViewResourceIds.image_view2, 29);
    viewsWithIds.put(ViewResourceIds.attach_button, 30);
    viewsWithIds.put(ViewResourceIds.remove_image_view, 31);
    viewsWithIds.put(ViewResourceIds.date_label, 32);
    viewsWithIds.put(ViewResourceIds.discard_button, 33);
    viewsWithIds.put(ViewResourceIds.camera_button, 34);
    viewsWithIds.put(ViewResourceIds.image_list, 35);
    viewsWithIds.put(ViewResourceIds.image_group, 36);
  }

  /**
   * Root of the layout, taken from slot 0; the parent class does not expose it.
   */
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Starts with all bits set. The constructor's call to invalidateAll() then resets it to 0x10.
   */
  private long dirtyFlags = -1L;

  public ActivityNewNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 37 is one more than the highest slot, 36, so every index the private constructor
    // reads exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includes, viewsWithIds));
  }

  private ActivityNewNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[24]
        , (MaterialButton) bindings[20]
        , (MaterialButton) bindings[16]
        , (MaterialButton) bindings[22]
        , (MaterialButton) bindings[33]
        , (ImageButton) bindings[30]
        , (ImageButton) bindings[34]
        , (MaterialButton) bindings[18]
        , (MaterialCardView) bindings[6]
        , (MaterialCardView) bindings[27]
        , (CheckBox) bindings[13]
        , (TextInputEditText) bindings[12]
        , (Group) bindings[36]
        , (ImageView) bindings[29]
        , (ImageView) bindings[9]
        , (ImageView) bindings[31]
        , (ShapeableImageView) bindings[1]
        , (TextInputLayout) bindings[11]
        , (ConstraintLayout) bindings[14]
        , (FrameLayout) bindings[28]
        , (LinearLayout) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (RecyclerView) bindings[35]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[15]
        , (TextView) bindings[21]
        , (TextView) bindings[26]
        , (TextView) bindings[32]
        , (TextView) bindings[25]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[19]
        , (TextView) bindings[2]
        , (TextView) bindings[23]
        , (MaterialToolbar) bindings[4]
        );
    // Once mapping is done, the tags of the four tagged views are cleared: noteImage,
    // coordinatorLayout, headerLabel and footerLabel.
    this.noteImage.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.headerLabel.setTag(null);
    this.footerLabel.setTag(null);
    // setRootTag(root) and invalidateAll() run last, so every field is assigned before the first full rebind is
    // requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setContentText(String contentText) {
    // The field is written before the dirty bit is set, so a binding pass that sees bit 0x2 also
    // sees the new value.
    this.contentText = contentText;
    // Flags change under the instance lock, because executeBindings() reads and clears them under the same lock.
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Tells property-change listeners which variable changed, using the module's variable id.
    notifyPropertyChanged(BindingVariableIds.contentVariableId);
    // Schedules executeBindings instead of updating the view at once. Bits are OR-ed in and the
    // field keeps only the last value, so repeated sets before that pass end in one update.
    super.requestRebind();
  }

  @Override
  public void setFooterText(String footerText) {
    this.footerText = footerText;
    synchronized(this) {
      // Bit 0x8 marks footerText; executeBindings tests it through the mask 0x18.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariableIds.footerVariableId);
    super.requestRebind();
  }

  @Override
  public void setHeaderText(String headerText) {
    this.headerText = headerText;
    synchronized(this) {
      // Bit 0x4 marks headerText; executeBindings tests it through the mask 0x14.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.headerVariableId);
    super.requestRebind();
  }

  @Override
  public void setIndex(int index) {
    // not used, ignore
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and zeroed in one locked step. A setter that runs during this pass
      // sets a fresh bit, which the next pass handles instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String contentText = this.contentText;
    String headerText = this.headerText;
    String footerText = this.footerText;
    // Each mask is the variable's own bit plus 0x10 from invalidateAll(), so a full invalidation
    // refreshes all three views. Example: after only setContentText the flags are 0x2; 0x2 & 0x12
    // is nonzero, while 0x2 & 0x14 and 0x2 & 0x18 are zero, so only headerLabel is touched.
    long dirtyFlagsForContent = dirtyFlags & 0x12L;
    long dirtyFlagsForFooter = dirtyFlags & 0x18L;
    if ((dirtyFlags & 0x14L) != 0) {
      // On the first pass after construction headerText is still null and is passed on unchanged.
      BindingUtils.loadImageWithPlaceholder(this.noteImage, headerText);
    }
    if (dirtyFlagsForContent != 0) {
      // headerLabel shows contentText, not headerText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, contentText);
    }
    if (dirtyFlagsForFooter != 0) {
      // footerLabel shows footerText through the same adapter.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, footerText);
    }
  }

  /**
   * Returns true while any change is pending, until executeBindings() clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites any pending bits with 0x10, which every mask in executeBindings() includes, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
