/*
 * Builds the Navigator from the Context and a map of IntentResolver providers keyed by
 * NavigationKey subclass, which Dagger assembles from multibindings.
 */
package com.selronia.android.employee.injection2.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

@Module
class NavigationModule {
    @Provides
    fun provideNavigator(context: Context, intentResolvers: Map<Class<out NavigationKey>, @JvmSuppressWildcards Provider<IntentResolver<*>>>): Navigator {
        return Navigator(context, intentResolvers)
    }
}
