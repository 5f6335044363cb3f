/*
 * Turns a navigation key into an Intent by asking the resolver registered for the key's exact
 * class, and throws IllegalStateException when none applies.
 */
package zuper.libraries.navigation

import android.content.Context
import android.content.Intent

open class Navigator(
    private val context: Context,
    private val intentResolvers :Map<Class<out NavigationKey>, @JvmSuppressWildcards javax.inject.Provider<IntentResolver<*>>>
) {
    open fun createIntent(key: NavigationKey): Intent {

        // The lookup matches the exact class only, so resolvers registered for a parent type are
        // never found.
        val resolver = intentResolvers[key::class.java]?.get()
        if (resolver != null) {
            @Suppress("UNCHECKED_CAST")
            val intent = (resolver as IntentResolver<NavigationKey>).buildIntent(context, key)
            // A resolver that returns null falls through to the exception.
            if (intent != null) {
                return intent
            }
        }

        throw IllegalStateException("Cannot resolve intent for key $key")
    }
}
