/*
 * Dagger member injection for UpdateJobCustomFieldsActivity, where each static method writes one
 * dependency, either the view model factory or the Navigator, directly into the activity's field.
 */
package zuper.features.job_edit;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class UpdateJobCustomFieldsActivityMembersInjector {

  public static void injectViewModelFactory(UpdateJobCustomFieldsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stored in appViewModelFactory, unlike the address activity's injector, which writes
    // viewModelFactory.
    instance.appViewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(UpdateJobCustomFieldsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
