/*
 * A text view styled as a chip in one of three states: an action chip, a checked chip or a plain
 * one. Colours are loaded from resources and sizes are converted from dp once, in init. The
 * setters only store values, and setChecked and setActionChip are the two calls that redraw. They
 * do it through applyAppearance, which resets padding, layout params and gravity, then picks a
 * background drawable and tints it. Colour or icon changes made after the last of those two calls
 * show only at the next one.
 */
package com.miririo.util.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * The third argument is the attr id from ThemeAttributes.getChipStyle, used as the default style
 * attribute; attrs defaults to null for chips created in code.
 */
class ChipTextView constructor(@NonNull context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, ThemeAttributes.getChipStyle()) {

    /**
     * Only read for action chips; false leaves the icon off even when one is set.
     */
    private var chipIconVisible = true
    @ColorInt
    private var actionColor: Int
    @ColorInt
    private var chipTextColor: Int
    @ColorInt
    private var chipStrokeColor: Int
    @ColorInt
    private var selectedChipBackgroundColor: Int
    @ColorInt
    private var selectedChipTextColor: Int
    /**
     * Ignored while actionChip is true, because the action branch of applyAppearance is tested
     * first.
     */
    private var checked: Boolean = false
    private var actionChip: Boolean = false
    private var chipIcon: Drawable? = null
    private val verticalPadding: Int
    private val horizontalPadding: Int
    private val chipMarginEnd: Int
    /**
     * One instance built in init and reapplied to the view on every applyAppearance call: wrap
     * content in both directions with a 4dp end margin.
     */
    private val layoutParams: LinearLayout.LayoutParams



    init {
        actionColor = ContextCompat.getColor(context, R.color.chip_action_color)
        chipTextColor = ContextCompat.getColor(context, R.color.chip_text_color)
        chipStrokeColor = ContextCompat.getColor(context, R.color.chip_stroke_color)
        selectedChipBackgroundColor = ContextCompat.getColor(context, R.color.chip_selected_background_color)
        selectedChipTextColor = ContextCompat.getColor(context, R.color.chip_selected_text_color)

        // With density 2.625, 4dp gives 11px and 8dp gives 21px after rounding.
        verticalPadding = context.dpToPx(4f)
        horizontalPadding = context.dpToPx(8f)
        chipMarginEnd = context.dpToPx(4f)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMarginEnd(chipMarginEnd)
        }

    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        applyAppearance()
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setActionChip(actionChip: Boolean) {
        this.actionChip = actionChip
        applyAppearance()
    }

    fun getChipIcon(): Drawable? {
        return chipIcon
    }

    fun setChipIcon(@Nullable chipIcon: Drawable?) {
        // Stored only; it is tinted and attached the next time an action chip is laid out.
        this.chipIcon = chipIcon
    }

    fun getActionColor(): Int {
        return actionColor
    }

    fun setActionColor(@ColorInt actionColor: Int) {
        this.actionColor = actionColor
    }

    fun getChipTextColor(): Int {
        return chipTextColor
    }

    fun setChipTextColor(@ColorInt chipTextColor: Int) {
        this.chipTextColor = chipTextColor
    }

    fun getChipStrokeColor(): Int {
        return chipStrokeColor
    }

    fun setChipStrokeColor(@ColorInt chipStrokeColor: Int) {
        this.chipStrokeColor = chipStrokeColor
    }

    fun getSelectedChipBackgroundColor(): Int {
        return selectedChipBackgroundColor
    }

    fun setSelectedChipBackgroundColor(@ColorInt selectedChipBackgroundColor: Int) {
        this.selectedChipBackgroundColor = selectedChipBackgroundColor
    }

    fun getSelectedChipTextColor(): Int {
        return selectedChipTextColor
    }

    fun setSelectedChipTextColor(@ColorInt selectedChipTextColor: Int) {
        this.selectedChipTextColor = selectedChipTextColor
    }

    fun setChipIconVisible(chipIconVisible: Boolean) {
        this.chipIconVisible = chipIconVisible
    }

    private fun applyAppearance() {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setLayoutParams(layoutParams)
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        when {
            actionChip -> {
                // A null or hidden icon skips tinting and attaching, while the text and outline
                // still take actionColor.
                chipIcon?.let {
                    if (chipIconVisible) {
                        it.setTint(actionColor)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(chipIcon, null, null, null)
                        compoundDrawablePadding = verticalPadding
                    }
                }
                setTextColor(actionColor)
                applyStrokeColor(this, R.drawable.ic_chipback_stroke, actionColor)
            }
            // Checked chips get a filled background; plain and action chips get an outline.
            checked -> {
                setTextColor(selectedChipTextColor)
                applySolidFill(this, R.drawable.ic_chipback_black, selectedChipBackgroundColor)
            }
            else -> {
                setTextColor(chipTextColor)
                applyStrokeColor(this, R.drawable.ic_chopback, chipStrokeColor)
            }
        }

    }

    //------------------------------------------------------------------
    // UTIL
    //------------------------------------------------------------------

    /**
     * Utility to convert DP to Pixel.
     *
     * @receiver [Context] whose display metrics are used
     * @param dp      Amount to dp to convert
     */
    private fun Context.dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, so 1dp at
        // density 1.5 becomes 2px rather than 1.
        return (dp * this.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun applySolidFill(@NonNull view: View, @DrawableRes backgroundRes: Int, @ColorInt color: Int) {
        view.setBackgroundResource(backgroundRes)
        // mutate gives this view its own drawable state, so recolouring does not affect other
        // views using the same resource; a null background is left alone.
        val background = view.background?.mutate()
        // Each of the three handled drawable types gets its fill colour set; any other type keeps
        // the colours from the resource.
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            (background as GradientDrawable).setColor(color)
        } else if (background is ColorDrawable) {
            (background as ColorDrawable).color = color
        }
    }

    private fun applyStrokeColor(@NonNull view: View, @DrawableRes backgroundRes: Int, @ColorInt color: Int) {
        view.setBackgroundResource(backgroundRes)
        val background = view.background?.mutate()
        // Only a GradientDrawable gets an outline, 1dp wide in the given colour; a ShapeDrawable
        // or ColorDrawable is filled with that colour instead.
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            (background as GradientDrawable).setStroke(context.dpToPx(1F), color)
        } else if (background is ColorDrawable) {
            (background as ColorDrawable).color = color
        }
    }
}
