/*
 * Static view helpers that choose black or white for a background color, classify the display
 * shape and recolor a background drawable after setting it. They also convert dp to pixels and
 * read the system status bar height. Four of the six methods are @JvmStatic. dpToPx and
 * getStatusBarHeight are not, so Java code reaches them through INSTANCE.
 */
package zuper.libraries.core.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

object ViewUtils {
    @JvmStatic
    @ColorInt
    fun getContrastColor(@ColorInt color: Int): Int {
        // calculateContrast returns a contrast ratio from 1 to 21. Whichever of white or black
        // scores higher wins, and a tie picks black.
        val w = androidx.core.graphics.ColorUtils.calculateContrast(Color.WHITE, color)
        val b = androidx.core.graphics.ColorUtils.calculateContrast(Color.BLACK, color)

        return if (w > b) Color.WHITE else Color.BLACK
    }

    @JvmStatic
    fun getScreenOrientation(context: Context): Int {
        // Compares the display's pixel width and height as currently rotated. For example, 1080 by
        // 1920 gives portrait, 1920 by 1080 gives landscape, and equal sides give square.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val currentDisplay = windowManager.defaultDisplay
        val dw = currentDisplay.width
        val dh: Int = currentDisplay.height

        return when {
            dw == dh -> Configuration.ORIENTATION_SQUARE
            dw < dh -> Configuration.ORIENTATION_PORTRAIT
            else -> Configuration.ORIENTATION_LANDSCAPE
        }
    }

    @JvmStatic
    fun setTintedBackground(view: View, @DrawableRes resId: Int, @ColorRes tintRes: Int) {
        // Setting the resource first makes view.background the drawable to recolor. Drawable types
        // other than the three checked below keep their inflated color.
        view.setBackgroundResource(resId)
        val background = view.background
        if (background is ShapeDrawable) {
            val paint: Paint = background.paint
            // ShapeDrawable has no setColor, so the color is written to its Paint.
            paint.color = androidx.core.content.ContextCompat.getColor(view.context, tintRes)
        } else if (background is GradientDrawable) {
            background.setColor(androidx.core.content.ContextCompat.getColor(view.context, tintRes))
        } else if (background is ColorDrawable) {
            background.color = androidx.core.content.ContextCompat.getColor(view.context, tintRes)
        }
    }

    @JvmStatic
    fun setTintedBackgroundColor(view: View, @DrawableRes resId: Int, @ColorInt int: Int) {
        // Works like setTintedBackground but takes an already resolved color int instead of a
        // color resource id.
        view.setBackgroundResource(resId)
        val background = view.background
        if (background is ShapeDrawable) {
            val paint: Paint = background.paint
            paint.color = int
        } else if (background is GradientDrawable) {
            background.setColor(int)
        } else if (background is ColorDrawable) {
            background.color = int
        }
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 2.625 is 7.875,
        // plus 0.5 gives 8.375, so the result is 8.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getStatusBarHeight(resources: Resources): Int {
        // Looks up the platform's status_bar_height dimen by name. An id of 0 means it was not
        // found, and the method then returns 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}
