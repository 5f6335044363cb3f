/*
 * Base data-binding class for a form layout that exposes twenty-one views as public final fields.
 * They are two Lottie animations, four buttons, one text input, three images, five linear layouts,
 * a ConstraintLayout and five text views. LottieFormBindingImpl resolves each by id, and its casts
 * must follow this constructor's parameter order.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieFormBinding extends ViewDataBinding {
  public final LottieAnimationView lottieAnimation;

  public final Button buttonPrimary;

  public final Button buttonSecondary;

  public final Button buttonTertiary;

  public final Button buttonQuaternary;

  public final EditText inputField;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final LinearLayout layoutOne;

  /**
   * Holds a ConstraintLayout found by id inside the layout, not the binding's root.
   * LottieFormBindingImpl keeps the actual root, a LinearLayout at slot 0, separately.
   */
  public final ConstraintLayout rootLayout;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final LinearLayout layoutFour;

  public final LinearLayout layoutFive;

  public final LottieAnimationView lottieAnimationSecondary;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Parameters mirror the field declaration order, and the subclass casts line up with them one
   * for one. Inserting a parameter therefore shifts every cast after it.
   */
  protected LottieFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimation, Button buttonPrimary, Button buttonSecondary,
      Button buttonTertiary, Button buttonQuaternary, EditText inputField, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, LinearLayout layoutOne,
      ConstraintLayout rootLayout, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour, LinearLayout layoutFive,
      LottieAnimationView lottieAnimationSecondary, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.buttonQuaternary = buttonQuaternary;
    this.inputField = inputField;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.layoutOne = layoutOne;
    this.rootLayout = rootLayout;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.lottieAnimationSecondary = lottieAnimationSecondary;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
