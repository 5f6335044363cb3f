/*
 * Declares the dagger.android injector for NewEstimateActivity, with a nested Factory creating one
 * for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate.newestimate.NewEstimateActivity;

public interface NewEstimateActivityInjector extends AndroidInjector<NewEstimateActivity> {
    interface Factory extends AndroidInjector.Factory<NewEstimateActivity> {
    }
}
