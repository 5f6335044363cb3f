/*
 * Builds the Navigator from NavigationModule, given a Context and a map from NavigationKey
 * subclasses to providers of IntentResolver. get() reads the Context and the whole map from their
 * providers, then passes both to the static provideNavigator, which calls the module and rejects a
 * null result. Because the map values are providers, the Navigator receives a way to obtain each
 * resolver rather than resolver objects.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.NavigationModule;
import android.content.Context;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.navigation.IntentResolver;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;

public final class NavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keyed by the NavigationKey class object; a key type with no entry has no resolver provider to
   * look up.
   */
  private final Provider<Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>>> mapProvider;

  public NavigatorFactory(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>>> mapProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module, contextProvider.get(), mapProvider.get());
  }

  public static NavigatorFactory create(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>>> mapProvider) {
    return new NavigatorFactory(module, contextProvider, mapProvider);
  }

  public static Navigator provideNavigator(NavigationModule instance, Context context,
      Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>> mapOfClassOfAndProviderOfIntentResolverOf) {
    return Preconditions.checkNotNull(instance.provideNavigator(context, mapOfClassOfAndProviderOfIntentResolverOf), "Cannot return null from a non-@Nullable @Provides method");
  }
}
