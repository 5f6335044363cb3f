/*
 * Declares the dagger.android injector for CustomerSignatureActivity, with a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.customersignature.CustomerSignatureActivity;

public interface CustomerSignatureActivityInjector extends AndroidInjector<CustomerSignatureActivity> {
    interface Factory extends AndroidInjector.Factory<CustomerSignatureActivity> {
    }
}
