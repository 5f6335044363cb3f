/*
 * Draws a scrolling strip of vertical bars, one per amplitude, 4 pixels apart and centred on the
 * view's middle row. Each size change resets the list, and callers push values and invalidate to
 * redraw.
 */
package zuper.features.shared.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zuper.features.shared.SharedColors;

public class RecorderVisualizerView extends View {
    int lineColor = getResources().getColor(SharedColors.visualizerLine);

    private List<Float> amplitudes;

    private int height;
    private int width;

    private Paint paint = new Paint();

    private Paint whitePaint;

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(lineColor);
        paint.setStrokeWidth(4);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStrokeWidth(4);
    }

    public void addAmplitude(float amplitude) {
        amplitudes.add(amplitude);
        // Once the bars would fill the width, the oldest is dropped so the strip scrolls. With a
        // width of 400, the 100th value triggers removal, leaving 99 bars.
        if (amplitudes.size() * 4 >= width) {
            amplitudes.remove(0);
        }
    }

    public void clear() {
        amplitudes.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int middle = height / 2;
        float curX = 0;
        for (float power : amplitudes) {
            // Dividing by 100 means a value of 20000 gives a bar 200 pixels tall, split evenly
            // above and below the middle.
            float scaledHeight = power / 100;
            curX += 4;
            canvas.drawLine(curX, middle + scaledHeight / 2, curX, middle - scaledHeight / 2, paint);
            canvas.drawLine(10, 10, 10, 10, whitePaint);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        // A size change discards all bars collected so far.
        amplitudes = new ArrayList<>(width / 4);
    }
}
