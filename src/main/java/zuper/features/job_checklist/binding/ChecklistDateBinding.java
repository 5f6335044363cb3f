/*
 * Wraps the checklist date row layout in a typed handle, either by inflating it or by binding an
 * already inflated view. inflate always hands its new root to bind. bind looks up the date picker,
 * the footer, the label, the required marker and the bottom view, and builds the binding only when
 * all five exist; getRoot then returns that root as a ConstraintLayout.
 */
package zuper.features.job_checklist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miririo.util.multipageformadapter.binding.ItemFooterBinding;
import com.miririo.util.view.ChipDateTimePicker;

import zuper.features.job_checklist.ChecklistLayouts;
import zuper.features.job_checklist.ChecklistViewIds;

public final class ChecklistDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChecklistDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipDateTimePicker fieldDatePicker, @NonNull ItemFooterBinding footer,
      @NonNull TextView txtFormLabel, @NonNull TextView txtRequired, @NonNull View viewBottom) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the row's own root rather than the
    // parent, so bind receives the row view.
    View root = inflater.inflate(ChecklistLayouts.checklistDate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it on the view being searched, so a break reports that
      // view. For example, if the label is absent, id is left at ChecklistViewIds.txtFormLabel.
      id = ChecklistViewIds.fieldDatePicker;
      ChipDateTimePicker fieldDatePicker = rootView.findViewById(id);
      if (fieldDatePicker == null) {
        break missingId;
      }

      id = ChecklistViewIds.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer's own binding is made as soon as the footer is found, before the later lookups
      // run.
      ItemFooterBinding footerBinding = ItemFooterBinding.bind(footer);

      id = ChecklistViewIds.txtFormLabel;
      TextView txtFormLabel = rootView.findViewById(id);
      if (txtFormLabel == null) {
        break missingId;
      }

      id = ChecklistViewIds.txtRequired;
      TextView txtRequired = rootView.findViewById(id);
      if (txtRequired == null) {
        break missingId;
      }

      id = ChecklistViewIds.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new ChecklistDateBinding((ConstraintLayout) rootView, fieldDatePicker, footerBinding,
          txtFormLabel, txtRequired, viewBottom);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
