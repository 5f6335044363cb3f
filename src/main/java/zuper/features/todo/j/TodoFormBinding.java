/*
 * Locates every required child of a to-do form layout by ID and wraps them in an object that
 * exposes a set of them as public final fields. The CoordinatorLayout root is returned from
 * getRoot. bind walks the IDs in a fixed order and stops at the first one that is not found,
 * putting that ID's resource name into a NullPointerException message. The constructor is called
 * only when all twenty-one lookups succeed. The object holds view references only and does no
 * further work on the views.
 */
package zuper.features.todo.j;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miririo.util.view.ChipDateTimePicker;

import zuper.features.todo.Ids;

public final class TodoFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton button;

  public final ChipDateTimePicker picker;

  public final AutoCompleteTextView dropdownOne;

  public final AutoCompleteTextView dropdownTwo;

  public final TextInputEditText titleInput;

  public final TextInputEditText notesInput;

  public final TextInputEditText locationInput;

  public final TextInputEditText amountInput;

  public final TextInputEditText tagInput;

  public final TextInputLayout dueDateLayout;

  public final TextInputLayout dueTimeLayout;

  public final TextInputLayout titleLayout;

  public final TextInputLayout notesLayout;

  public final TextInputLayout amountLayout;

  public final ScrollView scrollView;

  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private TodoFormBinding(CoordinatorLayout rootView, Barrier loginViewsBarrier,
      MaterialButton button, MaterialCardView cardView,
      ChipDateTimePicker picker, TextView dateText,
      AutoCompleteTextView dropdownOne, AutoCompleteTextView dropdownTwo,
      TextInputEditText titleInput, TextInputEditText notesInput,
      TextInputEditText locationInput, TextInputEditText amountInput,
      TextInputEditText tagInput, TextInputLayout dueDateLayout,
      TextInputLayout dueTimeLayout, TextInputLayout titleLayout,
      TextInputLayout notesLayout, TextInputLayout manualTimeLayout,
      TextInputLayout amountDueLayout, TextInputLayout amountLayout,
      ScrollView scrollView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.picker = picker;
    this.dropdownOne = dropdownOne;
    this.dropdownTwo = dropdownTwo;
    this.titleInput = titleInput;
    this.notesInput = notesInput;
    this.locationInput = locationInput;
    this.amountInput = amountInput;
    this.tagInput = tagInput;
    this.dueDateLayout = dueDateLayout;
    this.dueTimeLayout = dueTimeLayout;
    this.titleLayout = titleLayout;
    this.notesLayout = notesLayout;
    this.amountLayout = amountLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout holding every listed ID, or the cast below
   * throws ClassCastException. findViewById searches the whole subtree, so the views need not be
   * direct children.
   */
  public static TodoFormBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labelled block gives a single exit: any null lookup breaks out to the throw below and
    // skips the return.
    missingId: {
      id = Ids.loginViewsBarrier;
      Barrier loginViewsBarrier = rootView.findViewById(id);
      if (loginViewsBarrier == null) {
        break missingId;
      }

      id = Ids.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Example: if the card is absent, the barrier and button lookups pass, id is set to
      // Ids.cardView, the lookup returns null, and control jumps past the return with id still
      // holding that value.
      id = Ids.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = Ids.picker;
      ChipDateTimePicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = Ids.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = Ids.dropdownOne;
      AutoCompleteTextView dropdownOne = rootView.findViewById(id);
      if (dropdownOne == null) {
        break missingId;
      }

      id = Ids.dropdownTwo;
      AutoCompleteTextView dropdownTwo = rootView.findViewById(id);
      if (dropdownTwo == null) {
        break missingId;
      }

      id = Ids.titleInput;
      TextInputEditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = Ids.notesInput;
      TextInputEditText notesInput = rootView.findViewById(id);
      if (notesInput == null) {
        break missingId;
      }

      id = Ids.locationInput;
      TextInputEditText locationInput = rootView.findViewById(id);
      if (locationInput == null) {
        break missingId;
      }

      id = Ids.amountInput;
      TextInputEditText amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = Ids.tagInput;
      TextInputEditText tagInput = rootView.findViewById(id);
      if (tagInput == null) {
        break missingId;
      }

      id = Ids.dueDateLayout;
      TextInputLayout dueDateLayout = rootView.findViewById(id);
      if (dueDateLayout == null) {
        break missingId;
      }

      id = Ids.dueTimeLayout;
      TextInputLayout dueTimeLayout = rootView.findViewById(id);
      if (dueTimeLayout == null) {
        break missingId;
      }

      id = Ids.titleLayout;
      TextInputLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = Ids.notesLayout;
      TextInputLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      id = Ids.manualTimeLayout;
      TextInputLayout manualTimeLayout = rootView.findViewById(id);
      if (manualTimeLayout == null) {
        break missingId;
      }

      id = Ids.amountDueLayout;
      TextInputLayout amountDueLayout = rootView.findViewById(id);
      if (amountDueLayout == null) {
        break missingId;
      }

      id = Ids.amountLayout;
      TextInputLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = Ids.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast here, after the checks.
      return new TodoFormBinding((CoordinatorLayout) rootView, loginViewsBarrier, button, cardView,
          picker, dateText, dropdownOne, dropdownTwo, titleInput, notesInput, locationInput,
          amountInput, tagInput, dueDateLayout, dueTimeLayout, titleLayout, notesLayout,
          manualTimeLayout, amountDueLayout, amountLayout, scrollView, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled object keeps every public field non-null
    // for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
