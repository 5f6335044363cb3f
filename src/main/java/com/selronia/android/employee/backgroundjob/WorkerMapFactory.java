/*
 * Dagger factory that produces a ProviderWorkerFactory from a map of worker classes to providers
 * of WorkerProvider. get pulls the map from mapProvider on each call and wraps it in a new
 * ProviderWorkerFactory. create builds this factory around a map provider, and newInstance builds
 * the result directly from a ready map.
 */
package com.selronia.android.employee.backgroundjob;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerMapFactory implements Factory<ProviderWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<zuper.libraries.core.util
      .WorkerProvider>>> mapProvider;

  public WorkerMapFactory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<zuper.libraries.core.util
          .WorkerProvider>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static WorkerMapFactory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<zuper.libraries.core.util
          .WorkerProvider>>> mapProvider) {
    return new WorkerMapFactory(mapProvider);
  }

  public static ProviderWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<zuper.libraries.core.util.WorkerProvider>>
          map) {
    return new ProviderWorkerFactory(map);
  }

  @Override
  public ProviderWorkerFactory get() {
    return newInstance(mapProvider.get());
  }
}
