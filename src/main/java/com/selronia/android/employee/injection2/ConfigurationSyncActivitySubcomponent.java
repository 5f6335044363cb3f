/*
 * Member injector contract for ConfigurationSyncActivity; the nested Builder is the
 * AndroidInjector.Factory that builds this injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.configurationsync.ConfigurationSyncActivity;

public interface ConfigurationSyncActivitySubcomponent extends AndroidInjector<ConfigurationSyncActivity> {

    interface Builder extends AndroidInjector.Factory<ConfigurationSyncActivity> {
    }
}
