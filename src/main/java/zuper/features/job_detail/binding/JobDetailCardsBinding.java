/*
 * Abstract holder for a layout with two ConstraintLayout cards plus icons, labels and an image
 * list. It exposes cardPrimary and cardSecondary as public final fields and declares no bound
 * variables.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class JobDetailCardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardPrimary;

  @NonNull
  public final ConstraintLayout cardSecondary;

  protected JobDetailCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fieldIcon, ImageView repeatIcon, ConstraintLayout cardPrimary,
      ConstraintLayout cardSecondary, LinearLayout jobImages, TextView fieldLabel,
      TextView repeatLabel, TextView assetDetailsLabel, TextView imagesLabel,
      TextView assetDetailsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
  }
}
