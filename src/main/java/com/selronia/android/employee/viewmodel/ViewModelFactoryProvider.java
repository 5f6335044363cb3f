/*
 * Builds ViewModelFactory instances for Dagger from a provider of the class-to-provider map. get
 * pulls the map from that provider and passes it to newInstance, and create wraps a map provider
 * in a new instance of this class.
 */
package com.selronia.android.employee.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

@SuppressWarnings("all")
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call reads the map afresh and returns a new ViewModelFactory; nothing is cached here.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactoryProvider create(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    // Passes the map straight to the constructor without copying or checking it.
    return new ViewModelFactory(creators);
  }
}
