/*
 * Supplies the theme attribute and fallback style resource for DefaultStatesView.
 */
package co.miririo.android.view

object DefaultStyle {
    val defStyleAttr: Int
        get() = R.attr.defaultStatesViewStyle
    val defStyleRes: Int
        get() = R.style.DefaultStatesViewStyle
}
