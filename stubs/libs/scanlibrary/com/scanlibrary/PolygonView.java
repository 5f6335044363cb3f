// Stand-in for the scanlibrary document scanner's PolygonView (not served by any registry), written from the app's calls.
package com.scanlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop outline laid over the scanned image: four corners, drawn as a closed polygon. It starts
 * at the view's own corners.
 */
public class PolygonView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.rgb(0x00, 0x89, 0x7B));
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointF[] corners = {new PointF(0, 0), new PointF(getWidth(), 0),
                new PointF(getWidth(), getHeight()), new PointF(0, getHeight())};
        for (int i = 0; i < corners.length; i++) {
            PointF from = corners[i];
            PointF to = corners[(i + 1) % corners.length];
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        }
    }
}
