/*
 * Abstract base that exposes four views of a layout as public final fields: two LinearLayout rows
 * and two HorizontalScrollView panes, each set once by the constructor.
 */
package com.miririo.util.view.datetime;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NewDateTimeBaseBinding extends ViewDataBinding {

    public final LinearLayout topRow;

    public final HorizontalScrollView leftScroll;

    public final HorizontalScrollView rightScroll;

    public final LinearLayout bottomRow;

    /**
     * Argument order is topRow, leftScroll, rightScroll, bottomRow; NewDateTimeBinding passes its
     * mapped slots 2, 1, 3 and 4 in that order.
     */
    protected NewDateTimeBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topRow, HorizontalScrollView leftScroll, HorizontalScrollView rightScroll, LinearLayout bottomRow) {
        super(bindingComponent, root, localFieldCount);
        this.topRow = topRow;
        this.leftScroll = leftScroll;
        this.rightScroll = rightScroll;
        this.bottomRow = bottomRow;
    }
}
