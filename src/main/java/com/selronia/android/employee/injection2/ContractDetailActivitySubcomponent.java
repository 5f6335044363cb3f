/*
 * Injector contract for ContractDetailActivity, whose nested Builder serves as the
 * AndroidInjector.Factory that creates the injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.contracts.contractdetail.ContractDetailActivity;

public interface ContractDetailActivitySubcomponent extends AndroidInjector<ContractDetailActivity> {

    interface Builder extends AndroidInjector.Factory<ContractDetailActivity> {
    }
}
