// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by any registry here), written from the app's calls.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row with two children: the first (secondary) view lies behind, the last (main) view on top.
 * Opening slides the main view aside to reveal the secondary one; closing slides it back.
 */
public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private boolean dragLocked;
    private boolean opened;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        dragLocked = lock;
    }

    public boolean isDragLocked() {
        return dragLocked;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    private void setOpened(boolean open, boolean animation) {
        if (getChildCount() < 2 || opened == open) {
            opened = open && getChildCount() >= 2;
            return;
        }
        opened = open;
        View main = getChildAt(getChildCount() - 1);
        float target = open ? -getChildAt(0).getWidth() : 0f;
        if (animation) {
            main.animate().translationX(target).start();
        } else {
            main.setTranslationX(target);
        }
        if (swipeListener != null) {
            swipeListener.onSlide(this, open ? 1f : 0f);
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }
}
