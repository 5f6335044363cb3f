/*
 * Declares the dagger.android injector for EstimatesActivity and a nested Factory that creates one
 * for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate.estimates.EstimatesActivity;

public interface EstimatesActivityInjector extends AndroidInjector<EstimatesActivity> {
    interface Factory extends AndroidInjector.Factory<EstimatesActivity> {
    }
}
