package zuper.features.estimate.newestimate

import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A function that creates new [LinearLayout.LayoutParams] with both width and height of
 * [LinearLayout.LayoutParams.WRAP_CONTENT] dimension.
 *
 */
internal class WrapContentParamsFactory : () -> LinearLayout.LayoutParams {
    /**
     * Builds a fresh params object on every call, so views never share one mutable layout-params
     * instance.
     */
    override fun invoke(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        val DefaultParams = WrapContentParamsFactory()
    }
}
