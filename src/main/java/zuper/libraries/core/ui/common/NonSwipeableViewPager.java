/*
 * A ViewPager that ignores all touch input, so pages change only through code, and whose
 * page-change animation always runs for a fixed time. The constructor swaps in
 * FixedDurationScroller by reflection. Both touch overrides return false, so the pager consumes
 * neither a swipe nor a tap.
 */
package zuper.libraries.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    private void replaceScroller() {
        try {
            // Overwrites ViewPager's private field "mScroller" with a FixedDurationScroller. Any failure
            // is only printed, and the pager keeps its stock scrolling.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the pager never takes gestures from its child views, so they still
        // receive their touches.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        /**
         * Every animated scroll that ViewPager starts through this scroller takes the same time
         * and eases out through the DecelerateInterpolator.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            //Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 350 /*time in milliseconds*/);
        }
    }

}
