/*
 * Gives typed access to the checklist text input row, from a fresh inflation or from an existing
 * view. inflate passes its root straight to bind. bind checks, in order, for the edit text, the
 * footer, the label and the required marker, and throws at the first one absent. Only when all
 * four are found is a binding built around the ConstraintLayout root that getRoot returns.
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

public final class ChecklistInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChecklistInputBinding(@NonNull ConstraintLayout rootView,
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
  public static ChecklistInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view as the row root, and the manual addView covers
    // attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(ChecklistLayouts.checklistInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the view currently being searched, so the exception names exactly the
      // first view that is missing.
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
      // The footer is bound right after it is found, even if a later lookup then fails.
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

      // A root that is not a ConstraintLayout fails this cast.
      return new ChecklistInputBinding((ConstraintLayout) rootView, etCheckListInput, footerBinding,
          txtFormLabel, txtRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
