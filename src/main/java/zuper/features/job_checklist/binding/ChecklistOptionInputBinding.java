/*
 * Builds a typed handle for the option input row of the checklist, from checklistOptionInput or
 * from a view already inflated. inflate forwards its root to bind. bind requires the edit text,
 * the footer, the label and the required marker, searched in that order, and stops with a
 * NullPointerException that names the first absent one. getRoot exposes the ConstraintLayout root
 * that the successful bind was built around.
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

public final class ChecklistOptionInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChecklistOptionInputBinding(@NonNull ConstraintLayout rootView,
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
  public static ChecklistOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row root, which bind needs. Attaching
    // is then done with addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(ChecklistLayouts.checklistOptionInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistOptionInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is updated just before each search, breaking out leaves it on the missing view.
      // If only the required marker is absent, id ends at ChecklistViewIds.txtRequired.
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
      // The footer's binding is created once the footer is known to exist, before the label is
      // searched.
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

      // A non-ConstraintLayout root makes this cast throw.
      return new ChecklistOptionInputBinding((ConstraintLayout) rootView, etCheckListInput,
          footerBinding, txtFormLabel, txtRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
