package zuper.features.invoice.newinvoice

import android.widget.LinearLayout

/**
 * Creates layout params that wrap content in both directions.
 */
private val WrapContentLayoutParams = {
    LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
}
