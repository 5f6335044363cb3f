/*
 * Turns a seek bar into a colour picker whose track is a left-to-right gradient through a fixed
 * list of colours. The thumb position maps to the colour at that point of the gradient. An
 * internal seek bar listener turns each progress event into a colour and passes it to every
 * registered listener. The overridden setters keep that listener and the gradient drawable from
 * being replaced.
 */
package zuper.features.shared.imageeditor;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.HashSet;
import java.util.Set;

import zuper.features.shared.SharedDrawableIds;

public class SeekColorPicker extends AppCompatSeekBar {

    public interface ColorChangeListener {
        void onStartTracking(SeekColorPicker seekBar);

        void onColorChanged(SeekColorPicker seekBar, int color, boolean fromUser);

        void onStopTracking(SeekColorPicker seekBar);
    }

    /**
     * Eleven stops give ten equal segments, and the same array drives both the drawn gradient and
     * the colour lookup, so the two stay in step.
     */
    private static final int[] GRADIENT_COLORS = new int[]{
            Color.BLACK, 0xFF9900FF, Color.BLUE, Color.GREEN, Color.CYAN, Color.RED, Color.MAGENTA, 0xFFFF6600, Color.YELLOW, Color.WHITE, Color.BLACK};
    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    private GradientDrawable gradientDrawable;
    private Set<ColorChangeListener> listeners;

    public SeekColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnSeekBarChangeListener(seekBarListener);
        // The field is assigned inside the argument, so it already holds the gradient when the
        // overridden setter compares against it.
        setProgressDrawable(gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, GRADIENT_COLORS));
        setSplitTrack(false);
        setThumb(androidx.core.content.ContextCompat.getDrawable(getContext(), SharedDrawableIds.colorPickerThumb));
        setThumbOffset(0);
    }

    private int colorAt(int progress) {
        // With the default max of 100, each segment spans 10. Progress 25 gives 2.5, so i is 2 and
        // the result is an even blend of blue and green.
        float fraction = progress / (getMax() / (float) (GRADIENT_COLORS.length - 1));
        int i = (int) fraction;
        // At full progress i is the last index, which has no next stop to blend with, so the final
        // colour is returned directly.
        if (i == GRADIENT_COLORS.length - 1)
            return GRADIENT_COLORS[GRADIENT_COLORS.length - 1];
        return (int) ARGB_EVALUATOR.evaluate(fraction % 1, GRADIENT_COLORS[i], GRADIENT_COLORS[i + 1]);
    }


    public void addListener(ColorChangeListener listener) {
        // The set starts null until the first listener arrives. Adding the same listener twice
        // registers it once, and the notification order is not fixed.
        if (listeners == null)
            listeners = new HashSet<>();
        listeners.add(listener);
    }

    public int getColor() {
        return colorAt(getProgress());
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (listeners != null) {
                for (ColorChangeListener listener : listeners) {
                    listener.onColorChanged((SeekColorPicker) seekBar, colorAt(progress), fromUser);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (listeners != null) {
                for (ColorChangeListener listener : listeners) {
                    listener.onStartTracking((SeekColorPicker) seekBar);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listeners != null) {
                for (ColorChangeListener listener : listeners) {
                    listener.onStopTracking((SeekColorPicker) seekBar);
                }
            }
        }
    };

    @Override
    public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Any listener other than the internal one is silently ignored, so callers must use
        // addListener.
        if (listener != seekBarListener) {
            return;
        }
        super.setOnSeekBarChangeListener(listener);
    }


    @Override
    public final void setProgressDrawable(Drawable d) {
        // Likewise, only the gradient can become the progress drawable.
        if (d != gradientDrawable)
            return;
        super.setProgressDrawable(d);
    }
}
