package zuper.features.jobs.newjob.adapter;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

/**
 * Fills the package-private fields of CustomerSearchFragment. All three must be set before
 * onStubInflated runs, because it uses each of them.
 */
public final class CustomerSearchFragmentInjector {

  public static void setSession(CustomerSearchFragment instance,  ConfigManager session) {
    instance.session = session;
  }

  public static void setNavigator(CustomerSearchFragment instance,  Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModelFactory(CustomerSearchFragment instance,   ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }


}
