/*
 * Paints amplitude bars behind the normal seek bar. setSample stores the array and redraws, and
 * onDraw spreads the bars evenly over the padded width before the superclass draws its track and
 * thumb on top.
 */
package co.miririo.view.chatview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar of an audio recording or message that also draws the recording's amplitude samples as
 * vertical bars, each scaled against the loudest sample.
 */
class WaveformSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    private var samples: IntArray = IntArray(0)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSample(samples: IntArray) {
        this.samples = samples
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // An empty array gives null, which becomes 0. Then the bars are skipped, which also avoids
        // dividing by a zero peak.
        val peak = samples.maxOrNull() ?: 0
        if (peak > 0) {
            val usable = width - paddingLeft - paddingRight
            val step = usable.toFloat() / samples.size
            val middle = height / 2f
            barPaint.color = currentTextColor()
            barPaint.strokeWidth = maxOf(1f, step / 2)
            samples.forEachIndexed { index, sample ->
                val half = middle * sample / peak
                // Each bar is centred in its slot. With 100 px usable and 4 samples, the step is
                // 25 and the bars fall at 12.5, 37.5, 62.5 and 87.5.
                val x = paddingLeft + step * index + step / 2
                canvas.drawLine(x, middle - half, x, middle + half, barPaint)
            }
        }
        super.onDraw(canvas)
    }

    private fun currentTextColor(): Int =
        progressTintList?.defaultColor ?: 0xFF757575.toInt()
}
