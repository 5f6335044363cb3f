/*
 * Abstract ViewDataBinding base that DialogLocationBinding extends. Its constructor forwards the
 * binding component, the root view and the local field count to ViewDataBinding.
 */
package zuper.features.jobsUiShared.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedLayoutBindingBase extends ViewDataBinding {
  protected AnimatedLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      ConstraintLayout container,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
