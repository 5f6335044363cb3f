/*
 * Abstract data-binding base for a card holding a MapView, four image buttons, a navigate icon and
 * two material cards. It fixes each view in a final field at construction and declares a Customer
 * variable, whose binding a subclass supplies through setMapModel.
 */
package zuper.features.customers.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapCardBinding extends ViewDataBinding {

    public final android.widget.ImageButton zoomInButton;

    public final android.widget.ImageButton zoomOutButton;

    public final com.google.android.gms.maps.MapView map;

    public final com.google.android.material.card.MaterialCardView firstCard;

    public final android.widget.ImageButton locateButton;

    public final android.widget.ImageButton settingsButton;

    public final com.google.android.material.card.MaterialCardView cardMap;

    public final android.widget.ImageView imageNavigate;

    /**
     * Stays null until a subclass stores a value in setMapModel; getMapModel returns it as is.
     */
    protected zuper.libraries.data.customer.Customer mapModel;

    /**
     * The parameter order differs from the field order: the four buttons come first, then the two
     * cards, the navigate image and the map last, so a subclass must pass its views in this order.
     */
    protected MapCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageButton zoomInButton,
        android.widget.ImageButton zoomOutButton,
        android.widget.ImageButton locateButton,
        android.widget.ImageButton settingsButton,
        com.google.android.material.card.MaterialCardView firstCard,
        com.google.android.material.card.MaterialCardView cardMap,
        android.widget.ImageView imageNavigate,
        com.google.android.gms.maps.MapView map) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.locateButton = locateButton;
        this.settingsButton = settingsButton;
        this.firstCard = firstCard;
        this.cardMap = cardMap;
        this.imageNavigate = imageNavigate;
        this.map = map;
    }

    public zuper.libraries.data.customer.Customer getMapModel() {
        return mapModel;
    }

    public abstract void setMapModel(zuper.libraries.data.customer.Customer mapModel);

}
