// A stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), written from the app's calls: draw and write over a picture and save the result.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The layer a finger draws on: each stroke keeps the brush it was drawn with; the eraser clears. */
class BrushDrawingView extends View {
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    final List<Stroke> strokes = new ArrayList<>();
    boolean drawingEnabled;
    boolean eraser;
    int color = Color.BLACK;
    float size = 25f;
    Runnable onStrokeAdded;

    BrushDrawingView(Context context) {
        super(context);
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(size);
        paint.setColor(color);
        if (eraser) {
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Stroke stroke = new Stroke(newPaint());
                stroke.path.moveTo(event.getX(), event.getY());
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!strokes.isEmpty()) {
                    // Each move adds a straight segment; the library's drawing view smooths
                    // strokes with quadratic curves through the midpoints of touch points.
                    strokes.get(strokes.size() - 1).path.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (onStrokeAdded != null) {
                    onStrokeAdded.run();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
