/*
 * Provides a typed handle for the last input row of the checklist by inflating checklistInputLast
 * or binding an existing view. inflate always ends in bind. bind searches the root for the edit
 * text, the footer, the label and the required marker in that order. A missing view stops the
 * search and raises a NullPointerException naming it, so a binding exists only when all four are
 * present under a ConstraintLayout root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.miririo.util.multipageformadapter.binding.ItemFooterBinding;

import zuper.features.job_checklist.ChecklistLayouts;
import zuper.features.job_checklist.ChecklistViewIds;

public final class ChecklistInputLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChecklistInputLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCheckListInput, @NonNull ItemFooterBinding footer,
      @NonNull TextView txtFormLabel, @NonNull TextView txtRequired) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistInputLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the row itself instead of the parent. attachToParent then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(ChecklistLayouts.checklistInputLast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistInputLastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its findViewById call, so on a break id names the failed
      // lookup. For example, a missing footer stops the search at ChecklistViewIds.footer, and the
      // label and marker are never searched.
      id = ChecklistViewIds.etCheckListInput;
      TextInputEditText etCheckListInput = rootView.findViewById(id);
      if (etCheckListInput == null) {
        break missingId;
      }

      id = ChecklistViewIds.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is made as the footer is found, ahead of the remaining checks.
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

      // The cast throws ClassCastException if the row root is any other view type than
      // ConstraintLayout.
      return new ChecklistInputLastBinding((ConstraintLayout) rootView, etCheckListInput,
          footerBinding, txtFormLabel, txtRequired);
    }
    // The id is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
