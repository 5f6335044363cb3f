package com.selronia.android.employee.viewmodel;

import androidx.lifecycle.ViewModel;

import i.a.d;

import java.util.Map;

/**
 * Dagger-style provider for ViewModelFactory.
 */
@SuppressWarnings("all")
public final class ViewModelFactoryProvider implements d<ViewModelFactory> {
  private final m.a.a<Map<Class<? extends ViewModel>, m.a.a<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      m.a.a<Map<Class<? extends ViewModel>, m.a.a<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The creators provider is queried on every get(), so each factory receives the map as it
    // stands at that moment.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactoryProvider create(
      m.a.a<Map<Class<? extends ViewModel>, m.a.a<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  /**
   * Builds a factory straight from a map, without going through a provider.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, m.a.a<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
