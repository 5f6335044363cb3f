/*
 * Builds the Android Intent for a navigation key, or returns null.
 */
package zuper.libraries.navigation

import android.content.Context
import android.content.Intent

interface IntentResolver<in KeyT : NavigationKey> {
    fun buildIntent(context: Context, key: KeyT): Intent?
}
