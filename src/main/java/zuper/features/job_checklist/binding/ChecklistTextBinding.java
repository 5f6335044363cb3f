/*
 * Provides typed access to the checklist text row, from checklistText or from an existing view.
 * inflate always passes the inflated root to bind. bind checks, in order, for the footer, the done
 * text, the label and the required marker, and builds the binding around the ConstraintLayout root
 * only once every one is present. Otherwise it throws a NullPointerException that names the first
 * missing view.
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

import zuper.features.job_checklist.ChecklistLayouts;
import zuper.features.job_checklist.ChecklistViewIds;

public final class ChecklistTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChecklistTextBinding(@NonNull ConstraintLayout rootView, @NonNull ItemFooterBinding footer,
      @NonNull TextView txtCheckListDone, @NonNull TextView txtFormLabel,
      @NonNull TextView txtRequired) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row root. The addView below attaches it on request and
    // requires a non-null parent.
    View root = inflater.inflate(ChecklistLayouts.checklistText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks each lookup in turn. For example, if the done text is missing, id stays at
      // ChecklistViewIds.txtCheckListDone and that name appears in the message.
      id = ChecklistViewIds.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is made immediately after the footer is found.
      ItemFooterBinding footerBinding = ItemFooterBinding.bind(footer);

      id = ChecklistViewIds.txtCheckListDone;
      TextView txtCheckListDone = rootView.findViewById(id);
      if (txtCheckListDone == null) {
        break missingId;
      }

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

      // A root of any other type than ConstraintLayout fails this cast.
      return new ChecklistTextBinding((ConstraintLayout) rootView, footerBinding,
          txtCheckListDone, txtFormLabel, txtRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
