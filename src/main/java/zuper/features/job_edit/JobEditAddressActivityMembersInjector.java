/*
 * Dagger member injection for JobEditAddressActivity, which writes the given
 * ViewModelProvider.Factory into the activity's viewModelFactory field.
 */
package zuper.features.job_edit;

import androidx.lifecycle.ViewModelProvider;

public final class JobEditAddressActivityMembersInjector {

  public static void injectViewModelFactory(
      JobEditAddressActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
