/*
 * Holds resource ids for chip and date-time-picker styling: getChipStyle returns the attr id,
 * which ChipTextView passes as its default style attribute, and getChipTheme returns the style id.
 */
package com.miririo.util.view

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

object ThemeAttributes {

    // Chip
    @StyleRes
    private val chipStyle = R.style.ZuperWidget_Chip
    @AttrRes
    private val chipTheme = R.attr.zuperChipStyle

    @JvmStatic
    fun getChipStyle(): Int {
        return chipTheme
    }

    @JvmStatic
    fun getChipTheme(): Int {
        return chipStyle
    }

    // ChipDateTimePicker
    @JvmStatic
    fun defStyleAttr(): Int = R.attr.chipDateTimePickerStyle

    @JvmStatic
    fun defStyleRes(): Int = R.style.ChipDateTimePickerStyle
}
