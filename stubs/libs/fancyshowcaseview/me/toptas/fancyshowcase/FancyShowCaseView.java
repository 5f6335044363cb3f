// A stand-in for FancyShowCaseView (me.toptas.fancyshowcase), written from the app's calls: a one-time hint laid over the screen.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * A dimmed layer over the activity's content with a custom view on it and an outline around the
 * focused view. With a showOnce id it is shown once: shown ids are kept in SharedPreferences.
 * A touch closes it; a touch on the clickableOn view also clicks that view.
 */
public class FancyShowCaseView extends FrameLayout {
    private static final String PREFS = "FancyShowCaseViewPrefs";

    private final Activity activity;
    private final Builder builder;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.builder = builder;
        setBackgroundColor(0xB3000000);
        setWillNotDraw(false);
        setFitsSystemWindows(builder.fitSystemWindows);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(6f);
        outline.setColor(Color.WHITE);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    /** Shows the showcase, unless its showOnce id was shown before. */
    public void show() {
        if (builder.showOnceId != null && prefs().getBoolean(builder.showOnceId, false)) {
            if (builder.dismissListener != null) {
                builder.dismissListener.onSkipped(builder.showOnceId);
            }
            return;
        }
        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(builder.customViewRes, this, false);
            addView(custom);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(custom);
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (builder.showOnceId != null) {
            prefs().edit().putBoolean(builder.showOnceId, true).apply();
        }
    }

    /** Takes the showcase off the screen. */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(builder.showOnceId);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (builder.clickableView != null && focusBounds(builder.clickableView).contains(event.getX(), event.getY())) {
                hide();
                builder.clickableView.performClick();
            } else if (builder.closeOnTouch) {
                hide();
            }
        }
        return true;
    }

    /**
     * Only a white outline is drawn around the focused view, and the dim layer stays over it. The
     * library instead cuts the focused area out of the dimmed overlay, so the view shows through.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (builder.focusView == null || builder.focusView.getWidth() == 0) {
            return;
        }
        RectF bounds = focusBounds(builder.focusView);
        if (builder.focusShape == FocusShape.CIRCLE) {
            float radius = Math.max(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, outline);
        } else {
            canvas.drawRoundRect(bounds, 16f, 16f, outline);
        }
    }

    /** Where the view lies on this layer. */
    private RectF focusBounds(View view) {
        int[] at = new int[2];
        int[] own = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(own);
        float left = at[0] - own[0];
        float top = at[1] - own[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private View clickableView;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private String showOnceId;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private boolean fitSystemWindows;
        private boolean closeOnTouch = true;
        private DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            viewInflateListener = listener;
            return this;
        }

        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            fitSystemWindows = fit;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        public Builder clickableOn(View view) {
            clickableView = view;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
