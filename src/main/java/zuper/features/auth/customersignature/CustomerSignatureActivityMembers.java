/*
 * Assigns a ViewModelProvider.Factory into a CustomerSignatureActivity's viewModelFactory field,
 * so it can be injected from outside.
 */
package zuper.features.auth.customersignature;

import androidx.lifecycle.ViewModelProvider;

public final class CustomerSignatureActivityMembers {
  public static void injectViewModelFactory(CustomerSignatureActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
