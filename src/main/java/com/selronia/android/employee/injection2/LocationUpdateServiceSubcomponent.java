/*
 * Member injector contract for LocationUpdateService; the nested Builder is the
 * AndroidInjector.Factory that creates one for it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.libraries.core.backgroundjob.locationtracker.LocationUpdateService;

public interface LocationUpdateServiceSubcomponent extends AndroidInjector<LocationUpdateService> {

    interface Builder extends AndroidInjector.Factory<LocationUpdateService> {
    }
}
