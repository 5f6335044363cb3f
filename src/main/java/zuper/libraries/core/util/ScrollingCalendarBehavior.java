/*
 * An app bar behaviour whose intercept hook always returns false, so it never claims a touch
 * sequence before the views under the finger see it. The rest of the stock AppBarLayout behaviour
 * is kept.
 */
package zuper.libraries.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingCalendarBehavior extends AppBarLayout.Behavior {

    public ScrollingCalendarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(
      CoordinatorLayout parent,
      AppBarLayout child,
      MotionEvent ev
    )
    {
        return false;
    }

}
