/*
 * Wraps a click listener so that a click on a view within delayMillis of that same view's previous
 * click is dropped, with timestamps kept separately per view.
 */
package zuper.libraries.core.ui.common;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class DebouncedClickListener implements View.OnClickListener {

    private final long delayMillis;
    private OnDeBouncedClickListener listener;
    /**
     * Weak keys let views be garbage-collected without this listener keeping them alive.
     */
    private Map<View, Long> lastClickTimes;

    public DebouncedClickListener(long delay, OnDeBouncedClickListener listener) {
        delayMillis = delay;
        this.listener = listener;
        lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public void onClick(final View v) {
        Long lastClickTime = lastClickTimes.get(v);
        long now = SystemClock.uptimeMillis();

        // The time is stored before the check, so even ignored clicks restart the window. With a
        // 500 ms delay, clicks at 1000, 1400 and 2000 ms fire, drop, then fire, because 2000 minus
        // 1400 is 600.
        lastClickTimes.put(v, now);
        if (lastClickTime != null && Math.abs(now - lastClickTime) <= delayMillis) {
            timber.log.Timber.d("Not handling");
            return;
        }
        timber.log.Timber.d("Handling ");

        listener.onDeBouncedClick(v);
    }

    public interface OnDeBouncedClickListener {
        void onDeBouncedClick(View v);
    }

}
