/*
 * Sets four dependencies on an EstimateDetailsFragment: the view model factory, a ConfigManager, a
 * Navigator and AppPreferences. injectRepository writes configManager, and injectTracker writes
 * preferencesHelper. The setters touch separate fields, so they can run in any order, but each
 * must run before the fragment reads its field.
 */
package zuper.features.estimate.estimatedetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

/**
 * Field setters for EstimateDetailsFragment, each writing one field directly.
 */
public final class EstimateDetailFragmentInjector {
  public static void injectViewModelFactory(
      EstimateDetailsFragment instance,
      ViewModelProvider.Factory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectRepository(
      EstimateDetailsFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectNavigator(
      EstimateDetailsFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTracker(
      EstimateDetailsFragment instance,
      AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
