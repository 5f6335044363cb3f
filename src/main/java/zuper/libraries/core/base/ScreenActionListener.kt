/*
 * Contract for screens that can be dismissed and report their name.
 */
package zuper.libraries.core.base

interface ScreenActionListener {

    fun dismiss()

    fun getScreenName(): String

}
