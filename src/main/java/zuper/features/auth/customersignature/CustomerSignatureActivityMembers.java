package zuper.features.auth.customersignature;

import androidx.lifecycle.l0;

public final class CustomerSignatureActivityMembers {
  public static void injectViewModelFactory(CustomerSignatureActivity instance,
      l0.b viewModelFactory) {
    // Sets the field directly, so it must stay non-private and visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
