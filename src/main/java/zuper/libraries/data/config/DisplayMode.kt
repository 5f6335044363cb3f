/*
 * Defines three display modes, with getDefault returning LIST.
 */
package zuper.libraries.data.config

enum class DisplayMode {
    LIST,
    ROUTE,
    BOTH;

    companion object {
        private val DEFAULT = LIST
        fun getDefault() = DEFAULT
    }
}
