/*
 * Declares the binding for a swipeable shift row. It keeps direct references to the delete and
 * edit buttons, the swipe container and four value text views, plus the Shift model that a
 * subclass renders. The constructor receives every child view of the layout but stores only these
 * seven; the frame, guideline, info layout and labels are accepted and dropped. Subclasses
 * implement setModel to hold the model and schedule a rebind.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import zuper.libraries.data.shift.Shift;

public abstract class ShiftItemBinding extends ViewDataBinding {

    public final ImageButton deleteButton;
    public final ImageButton editButton;
    public final SwipeRevealLayout swipeLayout;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView breakText;
    public final TextView totalText;

    /**
     * Written by setModel in the subclass and read when bindings execute; it may be null, and the
     * subclass then passes null through to the text setters.
     */
    protected Shift model;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the shown subclass
     * passes 0.
     */
    protected ShiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton deleteButton
        , ImageButton editButton
        , FrameLayout frame
        , Guideline guideline
        , LinearLayout infoLayout
        , SwipeRevealLayout swipeLayout
        , TextView startLabel
        , TextView startTimeText
        , TextView endTimeText
        , TextView endLabel
        , TextView breakText
        , TextView breakLabel
        , TextView totalLabel
        , TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.swipeLayout = swipeLayout;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.breakText = breakText;
        this.totalText = totalText;
    }

    /**
     * Implementations must both store the value and request a rebind, or the row keeps showing the
     * old shift.
     */
    public abstract void setModel(Shift model);
}
