/*
 * A text view that draws a diagonal line from its bottom-left to its top-right corner on every
 * draw. The line is always drawn. setTextStriked only switches between a muted colour with a thin
 * stroke and the current text colour with a thick stroke, then redraws.
 */
package zuper.libraries.core.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zuper.libraries.core.ColorRes;
import zuper.libraries.core.DimenResources;

public class StrikeTextView extends AppCompatTextView {
    private int strikeColor;
    private Paint strikePaint;

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initStrike(context);
    }

    private void initStrike(Context context) {
        // The default colour and large width set here are overwritten straight away by
        // setTextStriked(false), so every view starts in the unstruck look.
        strikeColor = context.getResources().getColor(ColorRes.strikeDefault);
        strikePaint = new Paint();
        strikePaint.setColor(strikeColor);
        strikePaint.setStrokeWidth(getResources().getDimension(DimenResources.iconSizeLarge));
        setTextStriked(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0f, getHeight(), getWidth(), 0f, strikePaint);
    }

    public void setTextStriked(boolean isStriked) {
        if (!isStriked) {
            strikeColor = getResources().getColor(ColorRes.strikeOff);
            strikePaint.setColor(strikeColor);
            strikePaint.setStrokeWidth(getResources().getDimension(DimenResources.iconSizeSmall));
        } else {
            // The text colour is read at call time, so a later text colour change is not picked up
            // until this method runs again.
            strikeColor = getCurrentTextColor();
            strikePaint.setColor(strikeColor);
            strikePaint.setStrokeWidth(getResources().getDimension(DimenResources.iconSizeLarge));
        }

        invalidate();
    }
}
