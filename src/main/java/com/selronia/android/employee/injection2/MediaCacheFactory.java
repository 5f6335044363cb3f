/*
 * Wraps AppModule.provideMediaCache, which yields an ExoPlayer SimpleCache, behind Dagger's
 * Factory so the Context is looked up from its provider at get() time and not when the factory is
 * made.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.AppModule;
import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SimpleCache from AppModule.provideMediaCache using the injected Context. Nothing is kept, so
 * each get() calls the module again.
 */
public final class MediaCacheFactory implements Factory<SimpleCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public MediaCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleCache get() {
    return provideMediaCache(module, contextProvider.get());
  }

  public static MediaCacheFactory create(AppModule module, Provider<Context> contextProvider) {
    return new MediaCacheFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message if the module yields null; because no instance is
   * kept here, whether repeated calls share one SimpleCache rests entirely with the module.
   */
  public static SimpleCache provideMediaCache(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMediaCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
