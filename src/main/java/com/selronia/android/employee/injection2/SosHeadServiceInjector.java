/*
 * Declares the dagger.android injector for SosHeadService and its nested Factory, which creates
 * one per given instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.libraries.core.backgroundjob.SosHeadService;

public interface SosHeadServiceInjector extends AndroidInjector<SosHeadService> {
    interface Factory extends AndroidInjector.Factory<SosHeadService> {
    }
}
