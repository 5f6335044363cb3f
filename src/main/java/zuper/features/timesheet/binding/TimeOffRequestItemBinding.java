/*
 * Base for a swipeable time-off request row. The constructor receives sixteen views in a fixed
 * positional order and keeps thirteen of them in public final fields, which callers use to set
 * texts and reach the buttons.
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

/**
 * Base binding for a swipeable time-off request row with two action buttons. It has no variable,
 * so its texts are set from outside.
 */
public abstract class TimeOffRequestItemBinding extends ViewDataBinding {

    /**
     * The implementation fills this from the slot mapped to the deleteButton id.
     */
    public final ImageButton primaryButton;
    public final ImageButton secondaryButton;
    public final FrameLayout frame;
    /**
     * Receives slot 0, the row's root, so it is also the binding's root view.
     */
    public final SwipeRevealLayout swipeLayout;
    public final TextView startText;
    public final TextView endText;
    public final TextView breakText;
    public final TextView totalText;
    /**
     * Receives the overtimeText slot. The overtimeLabel view passed just before totalText is
     * dropped.
     */
    public final TextView overtimeText;
    public final TextView restText;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView statusText;

    /**
     * The guideline, infoLayout and overtimeLabel views are accepted but not stored.
     */
    protected TimeOffRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton primaryButton
        , ImageButton secondaryButton
        , FrameLayout frame
        , Guideline guideline
        , LinearLayout infoLayout
        , SwipeRevealLayout swipeLayout
        , TextView startText
        , TextView endText
        , TextView breakText
        , TextView overtimeLabel
        , TextView totalText
        , TextView overtimeText
        , TextView restText
        , TextView dateText
        , TextView noteText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.frame = frame;
        this.swipeLayout = swipeLayout;
        // startText through statusText are all TextView, so a reordered argument in the subclass
        // still compiles but binds the wrong view. overtimeLabel sits between breakText and
        // totalText in the parameter list.
        this.startText = startText;
        this.endText = endText;
        this.breakText = breakText;
        this.totalText = totalText;
        this.overtimeText = overtimeText;
        this.restText = restText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.statusText = statusText;
    }
}
