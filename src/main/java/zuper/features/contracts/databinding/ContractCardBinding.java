/*
 * Base binding for a contract card layout. It exposes the card view and its inner LinearLayout as
 * final fields, assigned once by the subclass constructor.
 */
package zuper.features.contracts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ContractCardBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final LinearLayout container;

    protected ContractCardBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView materialCardView, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        this.card = materialCardView;
        this.container = linearLayout;
    }
}
