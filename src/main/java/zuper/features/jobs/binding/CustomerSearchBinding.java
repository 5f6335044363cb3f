/*
 * Declares the abstract data binding for a search screen. It holds one Resource variable and final
 * references to seven views. A subclass passes those views to the constructor after inflation and
 * also decides how a new status reaches the views.
 */
package zuper.features.jobs.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

/**
 * Base binding for the new job's customer search screen. Its only variable is status, and its
 * fields expose the screen's views.
 */
public abstract class CustomerSearchBinding extends ViewDataBinding {
  /**
   * Holds the value last given to setStatus, and stays null until one is set.
   */
  protected Resource status;

  public final MaterialButton saveButton;

  public final MaterialCardView cardView;

  public final TextInputEditText titleInput;

  public final ExtendedFloatingActionButton submitButton;

  public final ConstraintLayout contentLayout;

  /**
   * Binding of the included state layout, stored from the constructor parameter layoutStates.
   */
  public final ScreenStateBinding stateLayout;

  public final RecyclerView recyclerView;

  /**
   * The first three arguments go unchanged to ViewDataBinding. Each view argument is stored in its
   * final field, so these references never change after construction.
   */
  protected CustomerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, MaterialCardView cardView, TextInputEditText titleInput,
      ExtendedFloatingActionButton submitButton, ConstraintLayout contentLayout,
      ScreenStateBinding layoutStates, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cardView = cardView;
    this.titleInput = titleInput;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.stateLayout = layoutStates;
    this.recyclerView = recyclerView;
  }

  public abstract void setStatus(Resource status);
}
